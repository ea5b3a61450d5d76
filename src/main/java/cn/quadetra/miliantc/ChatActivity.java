/*
 * Runs a one-to-one chat screen for a partner whose user record arrives as JSON in the intent
 * extra USERBEEN; onCreate finishes the activity when that extra is absent or fails to parse. Text
 * in the input is rescanned for bracketed emoji codes, which are drawn as image spans. Sending
 * text stores the message through InsertMsgTask while SendMessageTask sends it. Voice clips
 * recorded by pressing and holding the voice button, and videos, are shown at once as local
 * messages and uploaded by UploadMediaTask. updateChatUI is the common path that appends any sent
 * or received message to msgAdapter. History loads run one at a time through historyTask, paged by
 * the timestamp of the first listed message, and the static chatEnabled flag gates sending and
 * photo picking behind a pay page.
 */
package cn.quadetra.miliantc;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.adapter.EmojiAdapter;
import cn.quadetra.miliantc.adapter.MessageAdapter;
import cn.quadetra.miliantc.adapter.QuickReplyCallback;
import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.UserSimpleBeen;
import cn.quadetra.miliantc.task.ActionRequest;
import cn.quadetra.miliantc.task.InsertMsgTask;
import cn.quadetra.miliantc.task.UpdateFriendTask;
import cn.quadetra.miliantc.task.UserInfoFetcher;
import cn.quadetra.miliantc.data.MlMsg;
import cn.quadetra.miliantc.log.DensityUtil;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.EmojiResources;
import cn.quadetra.miliantc.logintype.EmojiSpanner;
import cn.quadetra.miliantc.ui.ChatCameraPopup;
import cn.quadetra.miliantc.ui.ChatMorePopup;
import cn.quadetra.miliantc.xmpp.MessageParser;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * The activity is its own listener for input text changes, clicks, emoji grid item clicks and
 * voice button touches. Each callback tells its sources apart by comparing the view reference
 * against the fields set in initViews.
 */
public class ChatActivity
        extends ActivitySupport
        implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener, View.OnTouchListener {
    // 聊天
    UserSimpleBeen chatUser;
    // 聊天界面
    ListView msgList;
    ImageView backButton;
    ImageView moreButton;
    TextView titleView;
    EditText inputEdit;
    ImageView picButton;
    ImageView sendButton;
    /**
     * Built with this activity as soon as the instance is created, and attached to inputEdit in
     * initViews.
     */
    private View.OnKeyListener keyListener = new InputKeyListener(this);

    // 聊天记录加载
    final Logger log = Logger.getLogger(ChatActivity.class);
    Handler msgHandler = new MsgHandler(this);
    /**
     * MODE_NONE starts a history load with no argument. MODE_OLDER and MODE_NEWER pass the
     * timestamp of the adapter's first message, or 0 when there is none.
     */
    static final int MODE_NONE = 0, MODE_OLDER = 1, MODE_NEWER = 2;
    /**
     * This first instance is never executed, so its status stays PENDING rather than RUNNING. The
     * first loadHistory call therefore goes ahead.
     */
    private HistoryLoadTask historyTask = new HistoryLoadTask(this, MODE_NEWER);

    // 是否支付
    public static boolean chatEnabled = true;
    LinearLayout payLayout;
    /**
     * Holds the input text from just before the latest edit, written by beforeTextChanged.
     * afterTextChanged compares against it to skip rescanning when the characters are unchanged.
     */
    String lastText = null;
    // 消息发送
    ImageButton voiceButton;
    MediaRecorder recorder;
    LinearLayout voiceScaleLayout;
    ImageButton voiceScaleBg;
    ImageView voiceScaleGif;
    ImageView voiceBin;
    ImageButton voiceScale;
    /**
     * Replaced on every voice-button press, and later read by sendVoiceMsg for the duration check
     * and the upload path.
     */
    File voiceFile;
    long recordStartTime;
    // 表情发送
    HashMap<String, Integer> emojiMap;
    // 消息列表
    MessageAdapter msgAdapter;
    // 拍照或获取照片
    ChatMorePopup moreMenu;
    /**
     * Both popups are created on first use and then reused. A new listener is set on every show.
     */
    ChatCameraPopup photoPicker;
    // emoji
    LinearLayout inputLayout;
    LinearLayout emojiLayout;
    ImageView emojiButton;
    GridView emojiGrid;
    EmojiAdapter emojiAdapter;

    /**
     * Must run after setContentView, because every lookup depends on the activity_chat layout.
     * payLayout and sendButton start hidden; afterTextChanged later shows sendButton once the
     * input holds text.
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.chat_header_iv_back);
        backButton.setOnClickListener(this);
        moreButton = (ImageView) findViewById(R.id.chat_header_iv_more);
        moreButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.chat_header_tv_title);
        msgList = (ListView) findViewById(R.id.chat_msg_list);
        msgList.setOnScrollListener(new ListScrollListener(this));

        payLayout = (LinearLayout) findViewById(R.id.chat_pay_lyt);
        payLayout.setOnClickListener(this);
        payLayout.setVisibility(View.GONE);

        inputLayout = (LinearLayout) findViewById(R.id.chat_footer_lyt);
        inputEdit = (EditText) findViewById(R.id.chat_footer_et_input);
        inputEdit.addTextChangedListener(this);
        inputEdit.setOnClickListener(this);
        inputEdit.setOnKeyListener(keyListener);
        sendButton = (ImageView) findViewById(R.id.chat_footer_iv_send);
        sendButton.setOnClickListener(this);
        sendButton.setVisibility(View.GONE);

        emojiLayout = (LinearLayout) findViewById(R.id.chat_footer_lyt_emoji);
        emojiButton = (ImageView) findViewById(R.id.chat_footer_iv_emoji);
        emojiGrid = (GridView) findViewById(R.id.chat_footer_gv_emoji);
        emojiGrid.setOnItemClickListener(this);
        emojiButton.setOnClickListener(this);

        picButton = (ImageView) findViewById(R.id.chat_footer_iv_pic);
        picButton.setOnClickListener(this);
        voiceButton = (ImageButton) findViewById(R.id.chat_footer_iv_voice);
        voiceButton.setOnTouchListener(this);

        voiceScaleLayout = (LinearLayout) findViewById(R.id.chat_footer_lyt_voice_scale);
        voiceScaleBg = (ImageButton) findViewById(R.id.chat_footer_iv_voice_scale_bg);
        voiceScaleGif = (ImageView) findViewById(R.id.chat_footer_iv_voice_scale_gif);
        voiceBin = (ImageView) findViewById(R.id.chat_footer_iv_voice_bin);
        voiceScale = (ImageButton) findViewById(R.id.chat_footer_iv_voice_scale);
    }

    /**
     * Needs a non-null chatUser and the views from initViews. The adapter receives the partner's
     * uid, local photo uri (null when no photo record exists) and sex, and the first history load
     * then starts with no time bound.
     */
    private void initData() {
        titleView.setText(chatUser.getNick());
        msgAdapter = new MessageAdapter(this, chatUser.getUid(),
                chatUser.getPhoto() != null ? chatUser.getPhoto().localuri : null, chatUser.getSex());
        msgList.setAdapter(msgAdapter);
        loadHistory(MODE_NONE);
        // For uid 10000 the more button is hidden, so neither the more menu nor video recording
        // can be opened from this screen.
        if (chatUser.getUid() == 10000) {
            moreButton.setVisibility(View.GONE);
        }
        // Partner info is fetched again, with request code 303, when there is no photo record or
        // its local uri is empty. Otherwise the existing uri is only logged.
        if (chatUser.getPhoto() == null || TextUtils.isEmpty(chatUser.getPhoto().getLocaluri())) {
            log.log("更新用户信息：" + chatUser.getNick());
            UserInfoFetcher fetcher = new UserInfoFetcher(this, null, new UserInfoCallback(this), 303);
            fetcher.fetch(chatUser.getUid(), null, true);
        } else {
            log.log("用户头像：" + chatUser.getPhoto().getLocaluri());
        }
        emojiAdapter = new EmojiAdapter(this, EmojiResources.drawableNames, EmojiResources.drawableIds);
        emojiGrid.setAdapter(emojiAdapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(R.layout.activity_chat);
        // Keeps the soft keyboard hidden when the screen opens, even though the input field
        // exists.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // getExtras can return null when the intent carries no bundle, so it is checked before the
        // USERBEEN string is read.
        String user = getIntent().getExtras() == null ? null : getIntent().getExtras().getString("USERBEEN");
        if (!TextUtils.isEmpty(user)) {
            // A parse failure is swallowed and leaves chatUser null, which leads to finish below.
            try {
                chatUser = new Gson()
                        .fromJson(user, UserSimpleBeen.class);
            } catch (Exception e) {
            }
        }
        // initViews and initData are skipped after finish. This is why later callbacks such as
        // onResume and onPaySuccess check payLayout for null.
        if (chatUser == null) {
            finish();
        } else {
            initViews();
            initData();
        }
    }


    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == sendButton) {
            sendInput();
        } else if (v == payLayout) {
            openPayPage();
        } else if (v == moreButton) {
            // The popup is built once, anchored to the more button. Its listener is replaced after
            // every show.
            if (moreMenu == null) {
                moreMenu = new ChatMorePopup(this, v);
            }
            moreMenu.show();
            moreMenu.setListener(new ChatMoreMenuListener(this));
        } else if (v == emojiButton) {
            if (emojiLayout.getVisibility() != View.VISIBLE) {
                showEmojiPanel();
            } else {
                hideEmojiPanel();
            }
        } else if (v == inputEdit) {
            // Any visibility other than GONE counts as showing, so tapping the input also hides an
            // INVISIBLE panel.
            if (emojiLayout.getVisibility() != View.GONE) {
                hideEmojiPanel();
            }
        } else if (v == picButton) {
            showPhotoPicker(v);
        }
    }


    /**
     * With chatEnabled false, no picker is created. The pay bar is revealed and the pay page is
     * opened instead.
     */
    private void showPhotoPicker(View v) {
        if (chatEnabled) {
            if (photoPicker == null) {
                photoPicker = new ChatCameraPopup(this, v);
            }
            photoPicker.show();
            photoPicker.setListener(new PopupActionListener(this));
        } else {
            payLayout.setVisibility(View.VISIBLE);
            openPayPage();
        }
    }


    /**
     * Builds an outgoing text message (msgtype 1, the same type sendText uses) from the login user
     * to the partner, with ack.extra as content. It then inserts it with request code 203, and
     * AckSaveCallback receives the built message. A null chatUser gives a recipient uid of 0.
     */
    void saveAckMsg(AckBeen ack) {
        int fromuid = AppStore.getLoginUid(this);
        int touid = chatUser != null ? chatUser.getUid() : 0;
        // The ack's extra2 supplies the message time when it holds digits. A missing or empty value
        // or a zero result falls back to the current time.
        long timestamp = !TextUtils.isEmpty(ack.extra2) && TextUtils.isDigitsOnly(ack.extra2) ? Long.valueOf(ack.extra2) : 0;
        if (timestamp == 0) {
            timestamp = System.currentTimeMillis();
        }
        MlMsg msg = new MlMsg();
        msg.setFromid(fromuid);
        msg.setToid(touid);
        // The message id is derived only from the sender and recipient uids via
        // MessageParser.buildMid.
        msg.setMid(MessageParser.buildMid(fromuid, touid));
        msg.setContent(ack.extra);
        msg.setIsread(0);
        msg.setMsgtype(1);
        msg.setTimestamp(timestamp);
        log.log("ack.extra" + ack.extra);
        log.log("ack.extra2" + ack.extra2);
        log.log("快速消息写入数据库");
        // Uses the inherited context field rather than this. The callback keeps a reference to msg
        // so it can act on this exact message once the insert finishes.
        new InsertMsgTask(context, null, new AckSaveCallback(this, msg), 203)
                .insert(msg);
    }

    Handler ackHandler = new AckHandler(this);
    /**
     * Handed to msgAdapter by checkQuickReply when the quick-reply placeholder is added.
     */
    QuickReplyCallback quickReplyCallback = new QuickReplyHandler(this);
    /**
     * A null message is ignored. A sent message clears the input and runs UpdateFriendTask (code
     * 301) for the recipient uid. A received one runs ActionRequest (code 204) for the sender uid
     * with ClearUnreadCallback. Both kinds are then appended and scrolled into view.
     */
    void updateChatUI(MlMsg msg, boolean isSendMsg) {
        if (msg != null) {
            log.log("updateUI msg is :" + msg.getContent());
            if (isSendMsg) {
                inputEdit.setText("");
                int remoteUid = msg.getToid();
                new UpdateFriendTask(this, null, new SendFinishCallback(this, msg, remoteUid), 301).update(remoteUid, msg, true);
            } else {
                int uid = msg.getFromid();
                new ActionRequest(this, null, new ClearUnreadCallback(this, uid), 204).request(uid);
            }
            msgAdapter.addMsg(msg);
            // Runs after addMsg, so the quick-reply placeholder is dropped as soon as any real
            // message is sent or arrives.
            removeQuickReplyMsg();
            msgAdapter.notifyDataSetChanged();
            // With an empty adapter, count - 1 would be -1, so scrolling is only done when the
            // list holds rows.
            if (msgAdapter.getCount() > 0) {
                log.log("mListView.setSelection  count=" + msgAdapter.getCount());
                msgList.smoothScrollToPosition(msgAdapter.getCount() - 1);
            }
            // Undoes the setClickable(false) that sendInput applies before sendText.
            sendButton.setClickable(true);
        }
    }

    /**
     * Only builds and stores the local record, a text message timestamped now, through
     * InsertMsgTask with TextSendCallback. The network send is started separately by sendInput.
     */
    private void sendText(String text) {
        MlMsg msg = new MlMsg();
        msg.setFromid(AppStore.getLoginUid(this));
        msg.setToid(chatUser.getUid());
        msg.setMid(MessageParser.buildMid(AppStore.getLoginUid(ChatActivity.this), chatUser.getUid()));
        msg.setContent(text);
        msg.setMsgtype(1);
        msg.setIsread(0);
        msg.setTimestamp(System.currentTimeMillis());
        new InsertMsgTask(this, null, new TextSendCallback(this), 203).insert(msg);
        // Posted on sendButton so that ScrollRunnable runs on the UI thread about one second
        // later.
        sendButton.postDelayed(new ScrollRunnable(this), 1000);
    }

    /**
     * The index must lie inside drawableIds. The code wrapped in openChar and closeChar is
     * inserted at the selection start; the selection end is read but not used, so selected text is
     * kept. For example, with text "ab", the cursor at 1 and a code of length L, the result is
     * "a", then the token, then "b", and the cursor moves to 1 + L + 2.
     */
    private void insertEmoji(String emojiCode, int index) {
        if (EmojiResources.drawableIds.length > index) {
            Drawable drawable = getResources().getDrawable(EmojiResources.drawableIds[index]);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * 2 / 3, drawable.getIntrinsicHeight() * 2 / 3);
            log.log("drawable.getIntrinsicWidth()=" + drawable.getIntrinsicWidth());
            String sourceText = inputEdit.getText().toString();
            if (TextUtils.isEmpty(sourceText)) {
                sourceText = "";
            }
            String emojiToAdd = EmojiSpanner.openChar + emojiCode + EmojiSpanner.closeChar;
            int selectStart = inputEdit.getSelectionStart();
            int selectEnd = inputEdit.getSelectionEnd();
            log.log("selectStart=" + selectStart);
            log.log("selectEnd=" + selectEnd);
            // insertAt returns the text unchanged when the position is outside 0..length, and
            // returns only the token when the input is empty.
            String newText = insertAt(sourceText, emojiToAdd, selectStart);
            log.log("newText=" + newText);
            if (!TextUtils.isEmpty(newText)) {
                setInputWithEmojis(newText, selectStart, true);
            }
        }
    }


    /**
     * Rebuilds the whole input as a SpannableString, covering each recognised token with an
     * ImageSpan, then restores the cursor. Calling setText here fires the TextWatcher again; the
     * nested afterTextChanged sees the same characters in lastText and stops, which keeps the
     * rescan from recursing.
     */
    private void setInputWithEmojis(String source, int cursor, boolean needAdjust) {
        if (!TextUtils.isEmpty(source)) {
            SpannableString spannableString = new SpannableString(source);
            if (emojiMap == null) {
                emojiMap = EmojiSpanner.getEmojiCodeMap();
            }
            boolean isFindEmoji = false;
            for (int i = 0; i < source.length(); i++) {
                if (source.charAt(i) == EmojiSpanner.openChar) {
                    log.log("find [");
                    // Keeps the token end, i + L + 2, within the string. With L = 3, a bracket at
                    // index 0 needs a length of at least 5; with a length of 4 it is skipped.
                    if (i + EmojiSpanner.emojiCodeLength + 1 < source.length()) {
                        String subStr = source.substring(i, i + EmojiSpanner.emojiCodeLength + 2);
                        log.log("subStr:" + subStr);
                        // The code is the L characters after openChar. The character at the
                        // closing position is taken as part of the token without being compared.
                        String emojiCode = subStr.substring(1, subStr.length() - 1);
                        log.log("emojiCode:" + emojiCode);
                        if (emojiMap.containsKey(emojiCode)) {
                            int emojiKey = emojiMap.get(emojiCode);
                            log.log("find emoji:" + emojiCode);
                            log.log("find key:" + emojiKey);
                            if (emojiKey < EmojiResources.drawableIds.length) {
                                Drawable drawable = getResources().getDrawable(EmojiResources.drawableIds[emojiKey]);
                                // Each emoji is drawn as a square 60% of the chat_input_et_height
                                // dimension, so its size follows the input height rather than the
                                // drawable.
                                int size = (int) (getResources().getDimension(R.dimen.chat_input_et_height) * 0.6);
                                drawable.setBounds(0, 0, size, size);
                                log.log("drawable.getIntrinsicWidth():" + drawable.getIntrinsicWidth());
                                // The span covers the full L + 2 token, so the bracket characters
                                // are replaced on screen while the text itself keeps the code.
                                spannableString.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM), i, i + subStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                isFindEmoji = true;
                            }
                        }
                    }
                }
            }
            log.log("isFindEmoji:" + isFindEmoji);
            // When no token matched, the plain string is set so that no stale spans remain.
            if (isFindEmoji) {
                inputEdit.setText(spannableString);
            } else {
                inputEdit.setText(source);
            }
            if (needAdjust) {
                // needAdjust is true only for a fresh insert, moving the cursor past the L + 2
                // characters just added.
                cursor = cursor + EmojiSpanner.emojiCodeLength + 2;
            }
            // A cursor beyond the text is ignored. setSelection throws for other out-of-range
            // positions, such as a negative one, and the catch logs it.
            if (inputEdit.getText().toString() != null && cursor <= inputEdit.getText().toString().length()) {
                try {
                    inputEdit.setSelection(cursor);
                } catch (Exception e) {
                    log.log("setSelection:Exception" + e.getMessage());
                }
            }
        }
    }

    /**
     * Handles a recorded video (type 33). The upload starts on the thread pool with the file path
     * and the extra value, and the local message is shown immediately without waiting for the
     * upload.
     */
    final void sendMediaMsg(String path, String extra, int duration) {
        log.log("video duration=" + duration);
        UploadMediaTask task = new UploadMediaTask(ChatActivity.this, 33, chatUser.getUid(), duration);
        String[] params = new String[]{path, extra};
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        sendLocalMediaMsg(33, path, extra, duration);
    }

    /**
     * Builds a message marked as a local file and pushes it through updateChatUI as sent, which
     * also clears the input. Nothing is written to the database here. Types 31, 32 and 33 get a
     * fixed label for picture, voice or video; any other type keeps only ids and the timestamp.
     */
    final void sendLocalMediaMsg(int type, String mediaUrl, String thumbUrl, long duration) {
        MlMsg msg = new MlMsg();
        msg.setFromid(AppStore.getLoginUid(ChatActivity.this));
        msg.setToid(chatUser.getUid());
        msg.setMid(MessageParser.buildMid(AppStore.getLoginUid(ChatActivity.this), chatUser.getUid()));
        if (type == 31) {
            msg.setContent("图片");
            msg.setMsgtype(31);
            msg.setIsread(0);
            msg.setMediaUrl(mediaUrl);
            msg.setLocalUrl(true);
        } else if (type == 32) {
            msg.setContent("语音");
            msg.setMsgtype(32);
            msg.setIsread(0);
            msg.setMediaUrl(mediaUrl);
            msg.setMediaTime(duration);
            msg.setLocalUrl(true);
        } else if (type == 33) {
            msg.setContent("视频");
            msg.setMsgtype(33);
            msg.setIsread(0);
            msg.setMediaUrl(mediaUrl);
            msg.setMediaThumb(thumbUrl);
            msg.setMediaTime(duration);
            msg.setLocalUrl(true);
        }
        msg.setTimestamp(System.currentTimeMillis());
        updateChatUI(msg, true);
    }

    /**
     * Builds the same message as sendLocalMediaMsg, but with localUrl false. It is stored with
     * request code 203 and MediaSaveCallback and is not added to the adapter here.
     */
    final void saveUploadedMediaMsg(int type, String mediaUrl, String thumbUrl, String timestamp, long duration) {
        MlMsg msg = new MlMsg();
        msg.setFromid(AppStore.getLoginUid(ChatActivity.this));
        msg.setToid(chatUser.getUid());
        msg.setMid(MessageParser.buildMid(AppStore.getLoginUid(ChatActivity.this), chatUser.getUid()));
        if (type == 31) {
            msg.setContent("图片");
            msg.setMsgtype(31);
            msg.setIsread(0);
            msg.setMediaUrl(mediaUrl);
            msg.setLocalUrl(false);
        } else if (type == 32) {
            msg.setContent("语音");
            msg.setMsgtype(32);
            msg.setIsread(0);
            msg.setMediaUrl(mediaUrl);
            msg.setMediaTime(duration);
            msg.setLocalUrl(false);
        } else if (type == 33) {
            msg.setContent("视频");
            msg.setMsgtype(33);
            msg.setIsread(0);
            msg.setMediaUrl(mediaUrl);
            msg.setMediaThumb(thumbUrl);
            msg.setMediaTime(duration);
            msg.setLocalUrl(false);
        }
        // A server timestamp is used when it holds digits. Otherwise, empty or missing included,
        // the current time is stored.
        if (!TextUtils.isEmpty(timestamp) && TextUtils.isDigitsOnly(timestamp)) {
            msg.setTimestamp(Long.valueOf(timestamp));
        } else {
            msg.setTimestamp(System.currentTimeMillis());
        }
        new InsertMsgTask(this, null, new MediaSaveCallback(this), 203).insert(msg);
    }

    final void onMoreMenuItem(int id) {
        // The picture callback is registered before the camera or gallery is launched. An id
        // matching neither item only replaces the callback.
        setImageCallback(new ChatPictureCallback(this));
        if (id == R.id.pop_chat_tack_photo) {
            // Request code 5 is used for the camera, and 6 for the gallery.
            takeCameraPhoto(ChatActivity.this, 5);
        } else if (id == R.id.pop_chat_choose_gallery) {
            pickImage(ChatActivity.this, 6);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    final void loadMessages(int mode) {
        loadHistory(mode);
    }


    /**
     * Only one load runs at a time; a request made while historyTask is RUNNING is dropped and
     * only logged. A finished or pending task is replaced by a new one that records the mode. For
     * example, if the first adapter message has timestamp 5000, a MODE_OLDER request passes 5000
     * to the task.
     */
    final void loadHistory(int loadMode) {
        log.log("AddItemToContainer");
        if (historyTask.getStatus() != AsyncTask.Status.RUNNING) {
            log.log("AddItemToContainer 1111");
            HistoryLoadTask loadTask = historyTask = new HistoryLoadTask(ChatActivity.this, loadMode);
            if (loadMode == MODE_NONE) {
                log.log("AddItemToContainer 3333");
                loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                long time = 0;
                if (msgAdapter.getCount() > 0) {
                    log.log("adapter count:" + msgAdapter.getCount());
                    MlMsg msg = msgAdapter.getMsg(0);
                    if (msg != null) {
                        log.log("FM:" + msg.getContent());
                        log.log("FM:" + msg.getTimestamp());
                        time = msg.getTimestamp();
                    }
                }
                log.log("AddItemToContainer 4444");
                loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, time);
            }
        } else {
            log.log("AddItemToContainer 22222");
        }
    }


    private void removeQuickReplyMsg() {
        // Only runs while the adapter reports the placeholder as shown. Placeholder rows are
        // recognised by msgtype 271321.
        if (msgAdapter != null && msgAdapter.getCount() > 0 && msgAdapter.isQuickReplyShown()) {
            for (int i = 0; i < msgAdapter.getCount(); i++) {
                if (msgAdapter.getMsg(i).getMsgtype() == 271321) {
                    msgAdapter.removeMsg(i);
                    log.log("deleQuickReplyMsg find!");
                }
            }
        }
    }


    /**
     * The placeholder is added only when the conversation holds exactly one message, of msgtype 2,
     * sent by someone other than the login user. A single such message sent by the user themselves
     * does nothing.
     */
    final void checkQuickReply() {
        if (msgAdapter != null && msgAdapter.getCount() == 1 && msgAdapter.getMsg(0).getMsgtype() == 2) {
            log.log("checkIsQuickReply  one hi msg ");
            if (msgAdapter.getMsg(0).getFromid() == AppStore.getLoginUid(this)) {
            } else {
                // 满足条件
                //传一个特殊类型的msg，用来构建一个假的快速回复的item
                log.log("checkIsQuickReply  one hi msg , not from me, add quick reply");
                MlMsg m = new MlMsg();
                // This row carries only the special type and no ids or content. The adapter builds
                // the quick-reply item from it and uses quickReplyCallback for its actions.
                m.setMsgtype(271321);
                msgAdapter.addMsg(m);
                msgAdapter.notifyDataSetChanged();
                msgAdapter.setQuickReplyCallback(quickReplyCallback);
                msgAdapter.setQuickReplyShown(true);
            }
        }
    }

    @Override
    public void onPaySuccess(boolean paySuccess) {
        log.log("broadCastPaySuccess-- hide pay lyt");
        // payLayout is null when onCreate finished early, before initViews.
        if (payLayout != null) {
            payLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshMsgList(MlMsg msg, int msgType, int subType) {
        // 监听新消息
        if (msg != null && msg.getFromid() == chatUser.getUid()) {
            updateChatUI(msg, false);
        }
    }


    /**
     * Hides the keyboard first, so the keyboard and the emoji panel do not overlap. Animation
     * failures are swallowed.
     */
    private void showEmojiPanel() {
        log.log("emojiShow");
        hideKeyboard();
        AnimationSet showAnim = createShowAnimation();
        if (showAnim != null) {
            try {
                emojiLayout.startAnimation(showAnim);
            } catch (Exception e) {
            }
        }
        log.log("mInputLyt.getBottom()=" + inputLayout.getBottom());
        log.log("mInputLyt.getBaseline()=" + inputLayout.getBaseline());
    }

    private void hideEmojiPanel() {
        log.log("emojiHide");
        AnimationSet hideAnim = createHideAnimation();
        if (hideAnim != null) {
            try {
                emojiLayout.startAnimation(hideAnim);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Slides the panel up from half its own height below its place while fading it in, both over
     * 200 ms. AnimationSet(true) makes the parts share one interpolator, and ShowAnimListener
     * receives the animation events.
     */
    private AnimationSet createShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        Animation alphaAnim = new AlphaAnimation(0, 1);
        alphaAnim.setDuration(200);
        Animation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        translate.setDuration(200);
        set.addAnimation(translate);
        set.addAnimation(alphaAnim);
        set.setAnimationListener(new ShowAnimListener(this));
        return set;
    }

    /**
     * The reverse of the show animation: it slides down by half its height while fading out over
     * 200 ms, and HideAnimListener receives the events.
     */
    private AnimationSet createHideAnimation() {
        AnimationSet set = new AnimationSet(true);
        Animation alphaAnim = new AlphaAnimation(1, 0);
        alphaAnim.setDuration(200);
        Animation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        translate.setDuration(200);
        set.addAnimation(translate);
        set.addAnimation(alphaAnim);
        set.setAnimationListener(new HideAnimListener(this));
        return set;
    }

    /**
     * Returns message unchanged when text is empty or the position is outside 0..length, and
     * returns text when message is empty. For example, ("abc", "X", 1) gives "aXbc", ("abc", "X",
     * 4) gives "abc", and ("", "X", 0) gives "X".
     */
    public static String insertAt(String message, String text, int position) {
        if (!TextUtils.isEmpty(message)) {
            if (TextUtils.isEmpty(text) || position < 0 || position > message.length()) {
                return message;
            } else {
                StringBuilder sb = new StringBuilder();
                try {
                    sb.append(message)
                            .insert(position, text);
                } catch (Exception e) {
                }
                return sb.toString();
            }
        }
        return text;
    }

    @Override
    public void afterTextChanged(Editable edit) {
        log.log("afterTextChanged");
        String cs = inputEdit.getText().toString();
        if (!TextUtils.isEmpty(cs)) {
            log.log("afterTextChanged newText:" + cs);
            // lastText is set by beforeTextChanged, which the TextWatcher contract calls before
            // this method for the same edit.
            if (lastText.equals(cs)) {
                log.log("afterTextChanged no change");
            } else {
                // Both characters only need to appear somewhere in the text; setInputWithEmojis
                // decides which tokens are real.
                if (cs.contains(EmojiSpanner.openChar + "") && cs.contains(EmojiSpanner.closeChar + "")) {
                    setInputWithEmojis(cs, inputEdit.getSelectionStart(), false);
                } else {
                    log.log("afterTextChanged no LEFT_BRACKET");
                }
            }
            voiceButton.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
        } else {
            voiceButton.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // s here is the text before the edit, used as the comparison point for afterTextChanged.
        lastText = s.toString();
        log.log("beforeTextChanged=" + lastText);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        log.log("onTextChanged");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (payLayout != null) {
            if (chatEnabled) {
                payLayout.setVisibility(View.GONE);
                voiceButton.setEnabled(true);
            } else {
                payLayout.setVisibility(View.VISIBLE);
                voiceButton.setEnabled(false);
            }
        }
    }

    /**
     * Opens FrameActivity with FRAGMENT set to 17, the pay page that every pay path in this class
     * uses.
     */
    void openPayPage() {
        Intent i = new Intent();
        i.setClass(ChatActivity.this, FrameActivity.class);
        Bundle b = new Bundle();
        b.putInt("FRAGMENT", 17);
        i.putExtras(b);
        startActivity(i);
    }

    /**
     * Four frames, cycled by startVoiceFrames through frameIndex.
     */
    int frames[] = new int[]{
            R.drawable.gif_voice_send_0,
            R.drawable.gif_voice_send_1,
            R.drawable.gif_voice_send_2,
            R.drawable.gif_voice_send_3
    };
    int frameIndex = 0;

    /**
     * Advances the frame index modulo the frame count and posts message what=1, with the index in
     * arg1, to animHandler after 200 ms. From index 3 the next value is 4 % 4 = 0.
     */
    final void startVoiceFrames() {
        frameIndex++;
        frameIndex = frameIndex % frames.length;
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = frameIndex;
        animHandler.sendMessageDelayed(msg, 200);
    }

    /**
     * recordAllowed decides whether ACTION_UP stops the recorder and sends. recording is true only
     * between a press and its release.
     */
    boolean recordAllowed = true;
    boolean recording = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == voiceButton) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                log.log("ACTION_DOWN");
                Animation anim = new ScaleAnimation(1.0f, 4.0f, 1.0f, 4.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(100);
                anim.setFillAfter(true);
                voiceScaleBg.startAnimation(anim);
                voiceScaleLayout.setVisibility(View.VISIBLE);
                voiceScaleBg.setVisibility(View.VISIBLE);
                voiceScale.setVisibility(View.VISIBLE);
                recording = true;
                voiceBin.setImageResource(R.drawable.ic_bin);
                // Both flags are reset on every press, so a cancel or a failed file from an
                // earlier press does not carry over.
                voiceCancelled = false;
                recordAllowed = true;
                startVoiceFrames();
                // Each press gets a new file named from the current time down to the second.
                voiceFile = createMusicFile(this, "voice_" + formatCurrentTime("yyyy_MM_dd_HHmmss"));
                // An unusable file blocks this recording. recordAllowed is set to false, and this
                // press's ACTION_UP then neither stops the recorder nor sends.
                if (voiceFile == null || !voiceFile.exists() || !voiceFile.canRead() || !voiceFile.canWrite()) {
                    recordAllowed = false;
                    ToastUtil.show(this, "操作系统不支持");
                } else {
                    new RecordTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                log.log("ACTION_UP");
                // Shrinks the overlay from 4x to nothing in 100 ms without keeping the end state.
                Animation anim = new ScaleAnimation(4.0f, 0.0f, 4.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(100);
                anim.setFillAfter(false);
                voiceScaleBg.startAnimation(anim);
                voiceScaleLayout.setVisibility(View.GONE);
                voiceScaleBg.setVisibility(View.GONE);
                voiceScale.setVisibility(View.GONE);
                recording = false;
                // stop, reset and release run in that order. MediaRecorder.stop throws when
                // nothing was recorded, which its catch absorbs; reset and release still run
                // before the send decision.
                if (recorder != null && recordAllowed) {
                    try {
                        recorder.stop();
                    } catch (Exception e) {
                    }
                    try {
                        recorder.reset();
                        recorder.release();
                    } catch (Exception e) {
                    }
                    // voiceCancelled reflects the last ACTION_MOVE before the release.
                    if (!voiceCancelled) {
                        sendVoiceMsg();
                    } else {
                        log.log("ACTION_UP  voice send is cancel");
                        ToastUtil.show(this, "发送取消");
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                log.log("ACTION_OUTSIDE");
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                float x = event.getX();
                float y = event.getY();
                // Coordinates are relative to the voice button, and abs also counts leftward or
                // upward drags. At a density of 2, 64 dp is 128 px, so a finger at x = -130
                // cancels.
                int disX = DensityUtil.dpToPx(this, 64.0f);
                int disY = DensityUtil.dpToPx(this, 64.0f);
                if (Math.abs(x) > disX || Math.abs(y) > disY) {
                    log.log("ACTION_MOVE out");
                    voiceCancelled = true;
                    voiceBin.setImageResource(R.drawable.ic_bin_down);
                } else {
                    log.log("ACTION_MOVE in");
                    voiceCancelled = false;
                    voiceBin.setImageResource(R.drawable.ic_bin);
                }
            }
        }
        return false;
    }

    /**
     * Measures the clip length by preparing a MediaPlayer on the file. A missing file or a prepare
     * failure leaves the duration at 0. Clips under 600 ms are rejected with a toast: 450 ms is
     * refused, and 1200 ms is uploaded as type 32 and shown locally at once.
     */
    private void sendVoiceMsg() {
        int duration = 0;
        try {
            if (voiceFile != null && voiceFile.exists()) {
                MediaPlayer mp = new MediaPlayer();
                mp.setDataSource(voiceFile.getAbsolutePath());
                mp.prepare();
                duration = mp.getDuration();
                mp.release();
                log.log("voice duration:" + duration);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (duration < 600) {
            ToastUtil.show(this, "录音时间太短");
        } else {
            UploadMediaTask voiceUploader = new UploadMediaTask(this, 32, chatUser.getUid(), duration);
            voiceUploader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, voiceFile.getAbsolutePath());
            sendLocalMediaMsg(32, voiceFile.getAbsolutePath(), null, duration);
        }
    }

    private Handler animHandler = new AnimHandler(this);

    boolean voiceCancelled = false;


    /**
     * VideoCallback is registered before VideoRecorderActivity is started with request code 7.
     */
    final void startVideoRecord() {
        Intent videoIntent = new Intent();
        videoIntent.setClass(ChatActivity.this, VideoRecorderActivity.class);
        setVideoCallback(new VideoCallback(this));
        startActivityForResult(videoIntent, 7);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (parent == emojiGrid) {
            if (inputEdit != null) {
                String text = inputEdit.getText().toString();
                // Refuses a new emoji once the text reaches 150 - L characters. With L = 3, 147
                // characters are refused, while 146 are accepted and grow to 151.
                if (!TextUtils.isEmpty(text) && text.length() >= 150 - EmojiSpanner.emojiCodeLength) {
                    ToastUtil.show(this, "输入消息太长");
                    return;
                }
            }
            if (parent == emojiGrid && emojiGrid != null && emojiAdapter != null) {
                // The position is checked against drawableNames here, and insertEmoji checks it
                // again against drawableIds.
                if (position < EmojiResources.drawableNames.length) {
                    log.log(EmojiResources.drawableNames[position]);
                    insertEmoji(EmojiResources.drawableNames[position], position);
                } else {
                    log.log("emoji click error22");
                }
            } else {
                log.log("emoji click error11");
            }
        }
    }

    final void sendInput() {
        String text = inputEdit.getText().toString();
        // Whitespace-only input is refused, but accepted input is sent untrimmed.
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtil.show(ChatActivity.this, R.string.chat_no_input_tip);
        } else {
            if (chatEnabled) {
                // Disabled so a second tap cannot send twice. updateChatUI makes it clickable
                // again.
                sendButton.setClickable(false);
                sendText(text);
                new SendMessageTask(ChatActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, text);
            } else {
                payLayout.setVisibility(View.VISIBLE);
                openPayPage();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consume = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (moreMenu != null) {
                    if (!moreMenu.dismissIfShowing() && (photoPicker == null || !photoPicker.dismissIfShowing())) {
                        super.onKeyDown(keyCode, event);
                    }
                } else if (photoPicker != null) {
                    if (!photoPicker.dismissIfShowing()) {
                        super.onKeyDown(keyCode, event);
                    }
                } else {
                    super.onKeyDown(keyCode, event);
                }
                consume = true;
                break;
            default:
                break;
        }
        return consume;
    }
}
