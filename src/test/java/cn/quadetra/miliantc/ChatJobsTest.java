/*
 * The tests share one flow: start logs a fresh device account in through LoginActivity, and
 * optionally runs Main and IMChatService until XMPP is connected as that account. openChat then
 * opens ChatActivity for a uid and waits for its history task to finish. After that, each test
 * drives the chat's views and checks three things: the backend's message list, read under the
 * Services lock by lastFromMe and sentFromMe; the local database, read by stored; and the adapter
 * rows. The static ChatActivity.chatEnabled and the SwitchManager flags outlive a test, so they
 * are reset after each one.
 */
package cn.quadetra.miliantc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import backend.Services;
import cn.quadetra.miliantc.app.SwitchManager;
import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.MediaBeen;
import cn.quadetra.miliantc.beens.Sendmsg;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.beens.UserSimpleBeen;
import cn.quadetra.miliantc.data.MlMsg;
import cn.quadetra.miliantc.database.MlMsgDao;
import cn.quadetra.miliantc.fragment.PhotoViewFragment;
import cn.quadetra.miliantc.fragment.QiuBoFragment;
import cn.quadetra.miliantc.xmpp.IMChatService;
import cn.quadetra.miliantc.xmpp.MessageParser;
import cn.quadetra.miliantc.xmpp.XmppManager;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 10 and 11: the chat with another account, from the app's start, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * Set by start; used to read started activities, popups and services, and as the database
     * context.
     */
    Application app;
    Services services;
    /**
     * me is the account that logs in on this device; other is a second backend account and is the
     * chat partner throughout.
     */
    int me, other;
    /**
     * Carries other's uid, so TClient calls made with it send messages and media as the other
     * account.
     */
    HeadBeen otherHead = new HeadBeen();

    /** A new device account logs in from the app's start (LoginActivity); with main, Main and the XMPP service run too. */
    void start(boolean main) throws Exception {
        app = RuntimeEnvironment.getApplication();
        services = TestServers.start().services;
        me = TestServers.newDeviceAccount();
        other = TestServers.account();
        otherHead.setUid(other);
        // Both accounts start as VIP; the no-VIP test takes me's flag away only after login has
        // finished.
        TestServers.vip(me);
        TestServers.vip(other);
        Robolectric.buildActivity(LoginActivity.class).setup();
        // A one-element array lets the wait's lambda hand the started intent back out, since a
        // lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        TestServers.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && next[0].getComponent().getClassName().endsWith(".Main"));
        if (main) {
            Robolectric.buildActivity(Main.class, next[0]).setup();
            // The service is built from the intent that the app started, then given one start
            // command so that it connects.
            Robolectric.buildService(IMChatService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            // The wait ends only once the connection's user begins with me + "@", that is, once it
            // is logged in as this account.
            TestServers.await(() -> XmppManager.getInstance().getConnection() != null
                    && String.valueOf(XmppManager.getInstance().getConnection().getUser()).startsWith(me + "@"));
        }
    }

    /** The chat as the friends tab or a profile opens it: the other user as JSON under USERBEEN. */
    ChatActivity openChat(int uid) throws Exception {
        UserSimpleBeen user = new UserSimpleBeen();
        user.setUid(uid);
        user.setNick("对方");
        Intent intent = new Intent(app, ChatActivity.class).putExtra("USERBEEN", new Gson().toJson(user));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // History loads on a background task; waiting here keeps later adapter counts from racing
        // that load.
        TestServers.await(() -> loaded(chat));
        return chat;
    }

    static boolean loaded(ChatActivity chat) {
        // Reads the private historyTask field by reflection; FINISHED means the task it holds now
        // has run to its end.
        return ((AsyncTask<?, ?, ?>) ReflectionHelpers.getField(chat, "historyTask")).getStatus() == AsyncTask.Status.FINISHED;
    }

    static View row(ChatActivity chat, int type) {
        // Scans from the newest row backwards, so the latest row of that type is found. getView
        // with no recycled view builds a fresh row that can be read without scrolling.
        for (int i = chat.msgAdapter.getCount() - 1; i >= 0; i--) {
            if (chat.msgAdapter.getMsg(i).getMsgtype() == type) return chat.msgAdapter.getView(i, null, chat.msgList);
        }
        throw new AssertionError("no row of type " + type);
    }

    /** The backend's calls change its state under its lock; the test reads it there too. */
    Services.Msg lastFromMe() {
        synchronized (services) {
            // Null means me has sent nothing yet, which the waits treat as not sent.
            for (int i = services.msgs.size() - 1; i >= 0; i--) if (services.msgs.get(i).from == me) return services.msgs.get(i);
        }
        return null;
    }

    long sentFromMe() {
        synchronized (services) {
            // Counts every message from me; the tests use it to prove that a refused or failed
            // send added nothing.
            return services.msgs.stream().filter(m -> m.from == me).count();
        }
    }

    /** Rows shown as sent from this device (local files): the stored copies paged in from the database are not. */
    static long shownAsSent(ChatActivity chat) {
        return java.util.stream.IntStream.range(0, chat.msgAdapter.getCount()).filter(i -> chat.msgAdapter.getMsg(i).isLocalUrl()).count();
    }

    List<MlMsg> stored() {
        // Reads the conversation by the id that MessageParser.buildMid makes from me and other;
        // the waits treat null as nothing stored yet.
        return MlMsgDao.getLatestMsgs(app, MessageParser.buildMid(me, other));
    }

    /**
     * Writes straight into the local database without touching the backend, with an explicit time,
     * so history tests start from rows in a known order.
     */
    static void store(Application app, int from, int to, int type, String text, long time) {
        MlMsg m = new MlMsg();
        m.setMid(MessageParser.buildMid(from, to));
        m.setFromid(from);
        m.setToid(to);
        m.setMsgtype(type);
        m.setContent(text);
        m.setTimestamp(time);
        MlMsgDao.insertMsg(app, m);
    }

    @After
    public void enableChat() {
        // Two tests switch chatEnabled off, and it is static, so without this reset later tests in
        // the same run could not send.
        ChatActivity.chatEnabled = true;
    }

    @Test
    public void job10TextEmojiReceiveHistoryAndMenus() throws Exception {
        start(true);
        ChatActivity chat = openChat(other);
        chat.emojiButton.performClick();
        // The emoji at grid position 3 goes in first, so the sent body is its code followed by the
        // typed text.
        chat.emojiGrid.performItemClick(null, 3, 3);
        chat.inputEdit.append("hello");
        chat.sendButton.performClick();
        // Waiting on both the backend record and the single adapter row makes sure the send
        // finished on both sides.
        TestServers.await(() -> lastFromMe() != null && chat.msgAdapter.getCount() == 1);
        assertEquals("[emoji_40d]hello", lastFromMe().body);
        assertEquals(other, lastFromMe().to);
        assertEquals("", chat.inputEdit.getText().toString());
        // The other account sends over the backend; the message reaches the open chat through XMPP
        // as the second row.
        TClient.getClient().sendmsg(new Sendmsg(otherHead, me, "yo [emoji_418]"));
        TestServers.await(() -> chat.msgAdapter.getCount() == 2);
        TextView text = (TextView) row(chat, 1).findViewById(R.id.chat_item_tv_content);
        assertEquals("yo [emoji_418]", text.getText().toString());
        // The text keeps the raw code, while a single ImageSpan draws the emoji over it.
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class).length);
        chat.finish();
        ChatActivity again = openChat(other);
        // Reopening reads the rows from the database, oldest first, so the sent text is at index
        // 0.
        assertEquals(2, again.msgAdapter.getCount());
        assertEquals("[emoji_40d]hello", again.msgAdapter.getMsg(0).getContent());

        // The menu view fetched once is clicked again after each reopening of the popup, so the
        // popup must show the same content view each time.
        again.moreButton.performClick();
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.pop_chat_focus).performClick();
        TestServers.await(() -> services.accs.get(me).follows.contains(other));
        again.moreButton.performClick();
        menu.findViewById(R.id.pop_chat_block).performClick();
        TestServers.await(() -> services.accs.get(me).blocked.contains(other));
        again.moreButton.performClick();
        menu.findViewById(R.id.pop_chat_look_profile).performClick();
        Intent profile = shadowOf(app).getNextStartedActivity();
        // The profile opens as FRAGMENT 0 with the other account's UID.
        assertEquals(0, profile.getIntExtra("FRAGMENT", -1));
        assertEquals(other, profile.getIntExtra("UID", 0));
    }

    @Test
    public void job11PhotoVoiceVideoAndViewers() throws Exception {
        start(true);
        ChatActivity chat = openChat(other);
        // camera: the picture is written where the camera intent asked
        chat.picButton.performClick();
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        picker.findViewById(R.id.pop_chat_tack_photo).performClick();
        // The camera intent names EXTRA_OUTPUT; the result below carries no data, so the picture
        // has to be at that path already.
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a black 80 by 60 JPEG as the photo.
        ImageIO.write(new java.awt.image.BufferedImage(80, 60, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
        // Waits until the backend holds a type-31 message from me and the local database holds the
        // conversation.
        TestServers.await(() -> lastFromMe() != null && lastFromMe().type == 31 && stored() != null);
        assertTrue(chat.msgAdapter.getMsg(0).isLocalUrl());
        assertTrue(download(lastFromMe().media).length > 0);
        // The shown row points at the local file, while the stored copy holds the backend's media
        // URL.
        assertEquals(lastFromMe().media, stored().get(0).getMediaUrl());
        // gallery: the picked picture's path comes from the media provider
        File picked = new File(app.getFilesDir(), "picked.jpg");
        Files.copy(new File(output.getPath()).toPath(), picked.toPath());
        // Registers a provider for the media authority whose query returns one row holding
        // picked.jpg's path, whatever the URI or selection. The projection must have exactly one
        // column, or MatrixCursor.addRow throws.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                MatrixCursor c = new MatrixCursor(p);
                c.addRow(new Object[] {picked.getAbsolutePath()});
                return c;
            }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        chat.picButton.performClick();
        picker.findViewById(R.id.pop_chat_choose_gallery).performClick();
        Intent gallery = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The id 7 in the URI is ignored by the provider above; any gallery pick resolves to
        // picked.jpg.
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // the scroll down to the new row can stop at the top and page in the stored copy of the camera picture (its
        // backend time is earlier than the time the shown row took when the looper ran): count the rows sent from here
        TestServers.await(() -> shownAsSent(chat) == 2 && sentFromMe() == 2);
        // voice: the recorder shadow writes nothing, so the test speaks into the file the code made
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Pressing the voice button starts a recorder; the wait lets its creation finish before
        // any bytes are written.
        chat.voiceButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        TestServers.await(() -> chat.recorder != null);
        Files.write(chat.voiceFile.toPath(), new byte[] {1, 2, 3, 4});
        chat.voiceButton.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 5, 5, 0));
        TestServers.await(() -> lastFromMe().type == 32);
        assertArrayEquals(new byte[] {1, 2, 3, 4}, download(lastFromMe().media));
        // The 2000 ms duration gives the label "语音 2''".
        assertEquals("语音 2''", ((TextView) row(chat, 32).findViewById(R.id.chat_item_tv_content)).getText().toString());
        // video: VideoRecorderActivity records and returns its file
        chat.picButton.performClick();
        picker.findViewById(R.id.pop_chat_record_video).performClick();
        Intent record = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The recorder activity is built from the intent the chat started. The first click starts
        // recording and the second stops it and finishes with a result, which is then passed back
        // to the chat.
        VideoRecorderActivity recorder = Robolectric.buildActivity(VideoRecorderActivity.class, record).setup().get();
        recorder.recordButton.performClick();
        Files.write(recorder.videoFile.toPath(), new byte[] {9, 8, 7});
        recorder.recordButton.performClick();
        assertTrue(recorder.isFinishing());
        shadowOf(chat).receiveResult(record, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        TestServers.await(() -> lastFromMe().type == 33);
        assertArrayEquals(new byte[] {9, 8, 7}, download(lastFromMe().media));
        // The three successful uploads left chat enabled.
        assertTrue(ChatActivity.chatEnabled);

        // received: a photo opens in the viewer, a video plays
        MediaBeen media = new MediaBeen();
        media.setHeadBeen(otherHead);
        media.setTid(me);
        media.setMediaType((short) 31);
        media.setBody(download(lastFromMe().media));
        // The extra of the upload's answer is the media URL; the same MediaBeen is reused with its
        // type changed for the video.
        String photoUrl = TClient.getClient().uploadMedia(media).extra;
        media.setMediaType((short) 33);
        String videoUrl = TClient.getClient().uploadMedia(media).extra;
        // Waits until the newest row is the received video, so both received rows are present.
        TestServers.await(() -> chat.msgAdapter.getMsg(chat.msgAdapter.getCount() - 1).getFromid() == other
                && chat.msgAdapter.getMsg(chat.msgAdapter.getCount() - 1).getMsgtype() == 33);
        row(chat, 31).findViewById(R.id.chat_item_lyt_content).performClick();
        Intent viewer = shadowOf(app).getNextStartedActivity();
        // The photo viewer receives the backend URL under the URL extra.
        assertEquals(photoUrl, viewer.getStringExtra("URL"));
        FrameActivity photo = Robolectric.buildActivity(FrameActivity.class, viewer).setup().get();
        assertTrue(photo.getSupportFragmentManager().getFragments().get(0) instanceof PhotoViewFragment);
        row(chat, 33).findViewById(R.id.chat_item_lyt_content).performClick();
        FrameActivity player = Robolectric.buildActivity(FrameActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        VideoView video = (VideoView) player.findViewById(R.id.video_play_vv);
        // The received video row opens a FrameActivity whose VideoView is already playing the
        // uploaded URL.
        assertTrue(video.isPlaying());
        assertEquals(videoUrl, shadowOf(video).getVideoPath());
    }

    static byte[] download(String url) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Reads the whole body one byte at a time into memory, which is enough for the small files
        // here.
        try (InputStream in = new URL(url).openStream()) {
            for (int b; (b = in.read()) >= 0; ) out.write(b);
        }
        return out.toByteArray();
    }

    @Test
    public void withoutVipATextIsRefusedChatStopsAndThePayBannerShows() throws Exception {
        start(false);
        // VIP is removed after login, so only the send is refused, not the start.
        services.accs.get(me).vip = 0;
        ChatActivity chat = openChat(other);
        chat.inputEdit.setText("hi");
        chat.sendButton.performClick();
        TestServers.await(() -> !ChatActivity.chatEnabled);
        assertEquals("开通VIP后才能继续聊天", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, chat.payLayout.getVisibility());
        // Nothing from me reached the backend.
        assertNull(lastFromMe());
    }

    @Test
    public void inputRules() throws Exception {
        start(false);
        ChatActivity chat = openChat(other);
        // blank input sends nothing
        chat.inputEdit.setText("   ");
        chat.sendButton.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // an emoji goes in at the cursor as its code; Del takes the whole code away at once
        chat.inputEdit.setText("ab");
        chat.inputEdit.setSelection(1);
        chat.emojiGrid.performItemClick(null, 0, 0);
        assertEquals("a[emoji_056]b", chat.inputEdit.getText().toString());
        // The cursor ends after the code: 1 + 11 characters of "[emoji_056]" gives 12.
        assertEquals(12, chat.inputEdit.getSelectionStart());
        // One Del removes all 11 characters of the code before the cursor.
        chat.inputEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("ab", chat.inputEdit.getText().toString());
        // no emoji once the text is within a code's length of 150 characters
        String longText = new String(new char[141]).replace('\0', 'x');
        chat.inputEdit.setText(longText);
        chat.emojiGrid.performItemClick(null, 0, 0);
        assertEquals("输入消息太长", ShadowToast.getTextOfLatestToast());
        assertEquals(longText, chat.inputEdit.getText().toString());
        // Enter sends
        chat.inputEdit.setText("hi");
        // Enter sends just as the send button does.
        chat.inputEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        TestServers.await(() -> lastFromMe() != null && stored() != null);
        assertEquals("hi", lastFromMe().body);
        assertEquals(1, sentFromMe());
        assertEquals(1, stored().size());
        // a send that cannot reach the backend is told
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString("THRIFT_PORT", "1");
        chat.inputEdit.setText("lost");
        chat.sendButton.performClick();
        TestServers.await(() -> ShadowToast.showedToast("发送失败"));
        // Still one message: the failed send added nothing on the backend.
        assertEquals(1, sentFromMe());
    }

    @Test
    public void historyPagesOfThirtyOlderOnScrollToTop() throws Exception {
        start(false);
        // 45 text rows m0 to m44 with alternating senders and times 1000 to 1044, so their order
        // follows their index.
        for (int i = 0; i < 45; i++) store(app, i % 2 == 0 ? other : me, i % 2 == 0 ? me : other, 1, "m" + i, 1000 + i);
        // A type-3 row is the newest by time; the counts below expect it not to appear among the
        // shown rows.
        store(app, other, me, 3, "notice", 2000);
        ChatActivity chat = openChat(other);
        assertEquals(30, chat.msgAdapter.getCount());
        // The first page is the newest 30 text rows: m15 to m44.
        assertEquals("m15", chat.msgAdapter.getMsg(0).getContent());
        assertEquals("m44", chat.msgAdapter.getMsg(29).getContent());
        // Takes the list's private scroll listener so that the test can report idle states to it
        // directly.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(chat.msgList, "mOnScrollListener");
        chat.msgList.setSelection(0);
        // Lets the list settle at its first row before the idle states are reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // a second stop at the top while the first page still loads adds nothing twice
        scroll.onScrollStateChanged(chat.msgList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        scroll.onScrollStateChanged(chat.msgList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // 30 + the remaining 15 (m0 to m14) gives 45, which moves m15 to index 15.
        TestServers.await(() -> loaded(chat) && chat.msgAdapter.getCount() == 45);
        assertEquals("m0", chat.msgAdapter.getMsg(0).getContent());
        assertEquals("m15", chat.msgAdapter.getMsg(15).getContent());
        // With everything loaded, another stop at the top adds no row.
        scroll.onScrollStateChanged(chat.msgList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestServers.await(() -> loaded(chat));
        assertEquals(45, chat.msgAdapter.getCount());
    }

    @Test
    public void quickReplyOnlyUnderALoneGreetingFromTheOther() throws Exception {
        start(false);
        store(app, other, me, 2, "你好", 1000);
        ChatActivity chat = openChat(other);
        // The lone greeting from other is followed by a second row, of type 271321, whose content
        // click sends the reply.
        assertEquals(2, chat.msgAdapter.getCount());
        row(chat, 271321).findViewById(R.id.chat_item_lyt_content).performClick();
        // The count stays at 2 while row 1 becomes a text row: the reply takes that row's place.
        TestServers.await(() -> lastFromMe() != null && chat.msgAdapter.getCount() == 2 && chat.msgAdapter.getMsg(1).getMsgtype() == 1);
        assertEquals("你好，很高兴认识你", chat.msgAdapter.getMsg(1).getContent());
        assertEquals("你好，很高兴认识你", lastFromMe().body);
        // Two stored rows: the greeting and the reply.
        TestServers.await(() -> stored().size() == 2);
        // an ack or an upload without the server's time is stored at the current time
        AckBeen ack = new AckBeen();
        ack.code = 200;
        ack.extra = "好的";
        ack.extra2 = "";
        // An ack with code 200 and an empty extra2 goes through ackHandler as message 0 and is
        // stored as a third row.
        chat.ackHandler.obtainMessage(0, ack).sendToTarget();
        TestServers.await(() -> stored().size() == 3);
        ack.extra2 = null;
        // A null extra2, passed this time through an upload's result handling, stores a fourth
        // row.
        new UploadMediaTask(chat, 31, other, 0).handleResult(ack);
        TestServers.await(() -> stored().size() == 4);
        for (MlMsg m : stored().subList(2, 4)) assertTrue(System.currentTimeMillis() - m.getTimestamp() < 60000);
        // my own greeting gets no quick reply
        store(app, me, 12345, 2, "你好", 1000);
        ChatActivity mine = openChat(12345);
        // Only the greeting itself is shown; no reply row follows it.
        assertEquals(1, mine.msgAdapter.getCount());
    }

    @Test
    public void qiuBoOnlyWithItsSwitchAndMmOnConfirmOpensPayPage() throws Exception {
        start(false);
        // The flags are static, so they are saved here and restored in finally even if an
        // assertion fails.
        boolean qiuBoOn = SwitchManager.qiuBoOn, mmOff = SwitchManager.mmSwitchOff;
        try {
            SwitchManager.qiuBoOn = true;
            SwitchManager.mmSwitchOff = false;
            ChatActivity chat = openChat(other);
            chat.moreButton.performClick();
            View qiuBo = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pop_chat_qiubo);
            assertEquals(View.VISIBLE, qiuBo.getVisibility());
            qiuBo.performClick();
            // Idling the main looper lets the dialog fragment's transaction commit, so it can be
            // found by its tag.
            shadowOf(Looper.getMainLooper()).idle();
            QiuBoFragment dialog = (QiuBoFragment) chat.getSupportFragmentManager().findFragmentByTag("qiubo");
            dialog.getView().findViewById(R.id.qiubo_btn_confirm).performClick();
            // Confirming opens FRAGMENT 17, the same page that a send with chat stopped opens.
            assertEquals(17, shadowOf(app).getNextStartedActivity().getIntExtra("FRAGMENT", -1));
            SwitchManager.mmSwitchOff = true;
            ChatActivity off = openChat(other);
            off.moreButton.performClick();
            PopupWindow menu = shadowOf(app).getLatestPopupWindow();
            // With mmSwitchOff set, a newly opened chat hides the item.
            assertEquals(View.GONE, menu.getContentView().findViewById(R.id.pop_chat_qiubo).getVisibility());
        } finally {
            SwitchManager.qiuBoOn = qiuBoOn;
            SwitchManager.mmSwitchOff = mmOff;
        }
    }

    @Test
    public void voiceTooShortOrCancelledIsNotSentAndAFailedUploadStopsChat() throws Exception {
        start(false);
        ChatActivity chat = openChat(other);
        // no file to record into: this press records nothing, the next one records again
        File music = app.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        // Replaces the music directory with a plain file, so the recorder has no directory to
        // write into.
        music.delete();
        music.createNewFile();
        chat.voiceButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        chat.voiceButton.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals("操作系统不支持", ShadowToast.getTextOfLatestToast());
        // Deleting the file again lets the next press record normally.
        music.delete();
        // A 500 ms recording brings the too-short toast instead of a send.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        chat.voiceButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        TestServers.await(() -> chat.recorder != null);
        chat.voiceButton.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Object first = chat.recorder;
        chat.voiceButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Waits for a new recorder object, so the cancel acts on this press and not on the
        // previous one.
        TestServers.await(() -> chat.recorder != first);
        // Moving far up, to y -500, and releasing there cancels the send.
        chat.voiceButton.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 5, -500, 0));
        chat.voiceButton.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 5, -500, 0));
        assertEquals("发送取消", ShadowToast.getTextOfLatestToast());
        // Neither the short nor the cancelled recording added a row.
        assertEquals(0, chat.msgAdapter.getCount());
        // a video whose file is gone fails to upload: chat stops and the pay banner shows
        chat.picButton.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pop_chat_record_video).performClick();
        Intent record = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The videoPath points at a file that does not exist, so the upload fails.
        shadowOf(chat).receiveResult(record, Activity.RESULT_OK, new Intent().putExtra("videoPath", app.getFilesDir() + "/gone.mp4"));
        TestServers.await(() -> !ChatActivity.chatEnabled);
        assertEquals(View.VISIBLE, chat.payLayout.getVisibility());
        chat.inputEdit.setText("hi");
        chat.sendButton.performClick();
        // With chat stopped, send opens page 17 instead of sending, and the backend receives
        // nothing from me.
        assertEquals(17, shadowOf(app).getNextStartedActivity().getIntExtra("FRAGMENT", -1));
        assertNull(lastFromMe());
    }
}
