/*
 * Tests the chat service's XMPP side against the backend's XMPP server. The full-app tests go
 * through startApp(), where LoginActivity starts IMChatService and Main and the service logs in as
 * the device user. The other account then sends through the backend's sendmsg, so the message
 * arrives over XMPP. Effects are read from the msg and friend tables through row(), from the
 * notification manager and from Main's chat tab icon. Parser and listener tests use
 * createService() instead, which only creates the service with a saved host, and pass messages
 * built by message() straight to MessageParser.parseMessage or IMChatService.packetListener. The
 * controller sits in a field so that @After can destroy it.
 */
package cn.quadetra.miliantc.xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import cn.quadetra.miliantc.ChatActivity;
import cn.quadetra.miliantc.LoginActivity;
import cn.quadetra.miliantc.Main;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.TestServers;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.app.BaseApplication;
import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.Sendmsg;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.beens.UserSimpleBeen;
import cn.quadetra.miliantc.data.MlMsg;
import cn.quadetra.miliantc.data.MyEvent;
import cn.quadetra.miliantc.data.XmppLoginConfig;
import cn.quadetra.miliantc.database.DatabaseHelper;
import cn.quadetra.miliantc.logintype.BroadcastActions;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.DefaultPacketExtension;
import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Job 9: the chat service's XMPP login and reconnect, and what happens to a message that arrives. */
@RunWith(RobolectricTestRunner.class)
public class MessagingJobsTest {
    /**
     * The test application and its notification manager are shared by every helper and test in
     * this class.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * These are set by startApp: b is the backend that the restart test takes down, other is the
     * sender and me is the device user.
     */
    backend.Backend b;
    ServiceController<IMChatService> service;
    int other, me;

    /**
     * The service is destroyed after each test so that its connection and listener do not carry
     * into the next one.
     */
    @After
    public void stopService() {
        if (service != null) service.destroy();
    }

    /** Another user, then this device's user; the app starts, logs in, starts the chat service it asks for and opens Main. */
    Main startApp() throws Exception {
        b = TestServers.start();
        other = TestServers.account();
        me = TestServers.newDeviceAccount();
        Robolectric.buildActivity(LoginActivity.class).setup();
        Intent[] svc = new Intent[1];
        // Login first starts the chat service and then Main, so the service intent is awaited
        // before the next started activity is read.
        TestServers.await(() -> (svc[0] = shadowOf(app).getNextStartedService()) != null);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(Main.class.getName(), main.getComponent().getClassName());
        // The service is built from the intent that login started, so it receives the extras the
        // login put there.
        service = Robolectric.buildService(IMChatService.class, svc[0]).create().startCommand(0, 1);
        // the connection an earlier start left stays logged in until the service's login replaces it
        TestServers.await(() -> conn() != null && conn().isAuthenticated() && String.valueOf(conn().getUser()).startsWith(me + "@"));
        // The bare jid, before the slash that starts the resource, must be the device uid at
        // localhost.
        assertEquals(me + "@localhost", conn().getUser().split("/")[0]);
        return Robolectric.buildActivity(Main.class, main).setup().get();
    }

    /**
     * The manager can replace its connection on reconnect, so callers fetch it again instead of
     * keeping one.
     */
    static XMPPConnection conn() {
        return XmppManager.getInstance().getConnection();
    }

    /** The other user sends a chat message through the backend. */
    void send(String text) throws Exception {
        HeadBeen h = new HeadBeen();
        h.setUid(other);
        // The sender is made VIP before the send, and the send counts only when the backend
        // answers code 200.
        TestServers.vip(other);
        assertEquals(200, TClient.getClient().sendmsg(new Sendmsg(h, me, text)).getCode());
    }

    /** The task on top of the device, which decides whether the app is in front. */
    void topActivity(String pkg, String cls) {
        // The service reads the single task set here, so a launcher on top means the app is in the
        // background and ChatActivity on top means it is in front.
        ActivityManager.RunningTaskInfo t = new ActivityManager.RunningTaskInfo();
        t.topActivity = new ComponentName(pkg, cls);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(t));
    }

    /**
     * Binds each argument as a string and returns the first row's columns as strings, or an empty
     * list when no row matches, so isEmpty() means "no match".
     */
    List<String> row(String sql, Object... args) {
        String[] a = new String[args.length];
        for (int i = 0; i < a.length; i++) a[i] = String.valueOf(args[i]);
        List<String> r = new ArrayList<>();
        try (Cursor c = DatabaseHelper.getInstance(app).db.rawQuery(sql, a)) {
            if (c.moveToFirst()) for (int i = 0; i < c.getColumnCount(); i++) r.add(c.getString(i));
        }
        return r;
    }

    /**
     * This advances the main looper's clock by ms, running whatever posted work falls due in that
     * span.
     */
    void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void messageArrivesIsStoredMarksTheFriendsTabAndNotifies() throws Exception {
        Main main = startApp();
        // With the launcher on top the app counts as in the background, so an arriving message
        // must raise a notification.
        topActivity("com.android.launcher", "Home");
        send("hello there");
        // Waiting for the notification also ensures the rows below have been written.
        TestServers.await(() -> shadowOf(nm).size() == 1);
        // The message is stored with msgtype 1 and isread 1, the same value as the friend's unread
        // count.
        assertEquals(Arrays.asList(MessageParser.buildMid(other, me), "" + other, "" + me, "hello there", "1", "1"),
                row("select mid, fromid, toid, content, msgtype, isread from msg"));
        // The friend row counts one unread message and holds the latest content and a nick of the
        // form "用户" plus the uid.
        assertEquals(Arrays.asList("1", "1", "hello there", "用户" + other), row("select msgunreadcount, hasmsg, msgcontent, nick from friend where uid=?", other));
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
        // The notification's tap intent opens Main.
        assertEquals(Main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        ImageView chatTab = (ImageView) main.findViewById(R.id.main_iv3);
        // The icon changes only after posted UI work, so each poll first idles the looper for 200
        // ms.
        TestServers.await(() -> {
            idle(200);
            return shadowOf(chatTab.getDrawable()).getCreatedFromResId() == R.drawable.ic_home_chat_new;
        });
    }

    @Test
    public void anOpenChatWithTheSenderShowsTheMessageReadAndNoNotification() throws Exception {
        startApp();
        UserSimpleBeen u = new UserSimpleBeen();
        u.uid = other;
        // The chat is opened for the other user, and only the uid is set in the USERBEEN JSON.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class)
                .putExtra("USERBEEN", new Gson().toJson(u))).setup().get();
        topActivity(app.getPackageName(), ChatActivity.class.getName());
        ListView list = (ListView) chat.findViewById(R.id.chat_msg_list);
        // The count is taken before the send so that the new message must add exactly one row to
        // the list.
        int shown = list.getAdapter().getCount();
        send("are you there");
        // With this sender's chat on top, both the friend's unread count and hasmsg stay at 0.
        TestServers.await(() -> Arrays.asList("0", "0").equals(row("select msgunreadcount, hasmsg from friend where uid=?", other)));
        assertEquals(Arrays.asList("are you there", "0"), row("select content, isread from msg"));
        assertEquals(shown + 1, list.getAdapter().getCount());
        // A full second of looper time must pass with still no notification posted.
        idle(1000);
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void theMonitorLogsInAgainAfterTheServerRestarts() throws Exception {
        startApp();
        XMPPConnection old = conn();
        // The server is brought back in finally so that later tests find it up even if the wait
        // fails.
        b.xmpp.down();
        try {
            TestServers.await(() -> !old.isConnected());
        } finally {
            b.xmpp.up();
        }
        // The monitor is started by hand, and it must produce a new authenticated connection; it
        // is interrupted in finally so that it stops.
        ConnectionMonitor monitor = new ConnectionMonitor(service.get());
        monitor.start();
        try {
            TestServers.await(() -> conn() != old && conn().isAuthenticated());
        } finally {
            monitor.interrupt();
        }
        // A message sent after the reconnect being stored proves that the new connection delivers
        // to the listener.
        send("back again");
        TestServers.await(() -> !row("select _id from msg where content=?", "back again").isEmpty());
    }

    /** A message as the server's XMPP sends it: the sender's bare jid, the body and a <diy> child. */
    static Message message(int from, int to, Message.Type type, String body, String... diy) {
        // The message is addressed to and from bare jids at localhost, the same form used
        // elsewhere in this class.
        Message m = new Message(to + "@localhost", type);
        m.setFrom(from + "@localhost");
        m.setBody(body);
        DefaultPacketExtension e = new DefaultPacketExtension("diy", "jabber:client");
        // diy is read as key and value pairs, so "type", "33" sets type to 33.
        for (int i = 0; i < diy.length; i += 2) e.setValue(diy[i], diy[i + 1]);
        m.addExtension(e);
        return m;
    }

    /** The service as created (not yet logged in) and the XMPP host of the login reply, for messages handed straight to its listener. */
    void createService() throws Exception {
        TestServers.start();
        XmppLoginConfig config = new XmppLoginConfig();
        config.setXmppHost("localhost");
        AppStore.saveXmppLoginConfig(app, config);
        // The service is created without onStartCommand, so it never logs in, and messages reach
        // it only when a test hands them over.
        service = Robolectric.buildService(IMChatService.class).create();
    }

    @Test
    public void theDiyExtensionFillsTheMessage() throws Exception {
        createService();
        // For type 33 the diy mediaTime carries a URL, and the assertion below finds it in the
        // thumb while mediaTime stays 0.
        MlMsg video = MessageParser.parseMessage(app, message(20002, 20001, Message.Type.chat, "视频", "time", "1700000000000", "type", "33",
                "xmpptype", "0", "mediaUrl", "http://h/v.mp4", "mediaTime", "http://h/v.jpg", "clicktype", "2", "clickmsg", "看看", "clickevent", "e"));
        // The mid joins the two ids as "20001_20002" for sender 20002 and receiver 20001. The
        // timestamp comes from diy time, and isread is 1.
        assertEquals(Arrays.asList(20002, 20001, "20001_20002", 1700000000000L, 33, 1, "http://h/v.mp4", "http://h/v.jpg", 0L, 2, "看看", "e"),
                Arrays.asList(video.getFromid(), video.getToid(), video.getMid(), video.getTimestamp(), video.getMsgtype(), video.getIsread(),
                        video.getMediaUrl(), video.getMediaThumb(), video.getMediaTime(), video.getClickType(), video.getClickMsg(), video.getClickEvent()));
        // For type 32 the diy mediaTime "7" becomes a length of 7 with no thumb. Without a diy
        // time, the timestamp falls within a minute of now.
        MlMsg voice = MessageParser.parseMessage(app, message(20001, 20002, Message.Type.chat, "语音", "type", "32", "mediaTime", "7"));
        assertEquals(7L, voice.getMediaTime());
        assertNull(voice.getMediaThumb());
        assertTrue(Math.abs(voice.getTimestamp() - System.currentTimeMillis()) < 60000);
        // A greeting (type 2) with xmpptype 1 keeps xmpptype 1 and is stored with isread 0.
        MlMsg hi = MessageParser.parseMessage(app, message(20001, 20002, Message.Type.chat, "你好", "type", "2", "xmpptype", "1"));
        assertEquals(Arrays.asList(1, 0), Arrays.asList(hi.getXmppType(), hi.getIsread()));
    }

    @Test
    public void chatMessagesCountAsUnreadAndGreetingsDoNot() throws Exception {
        createService();
        // Two chat messages (type 1) arrive from 30001, followed by one greeting (type 2).
        for (String[] m : new String[][] {{"1", "一"}, {"1", "二"}, {"2", "你好"}}) {
            IMChatService.packetListener.processPacket(message(30001, 30002, Message.Type.chat, m[1], "type", m[0], "xmpptype", "0"));
        }
        // The unread count is 2 because the greeting is not counted, while the friend row shows
        // the greeting as the latest content and msgtype.
        TestServers.await(() -> Arrays.asList("2", "1", "你好", "2").equals(row("select msgunreadcount, hasmsg, msgcontent, msgtype from friend where uid=30001")));
        // Three rows are stored, but sum(isread) is 2, since only the chat messages carry 1.
        assertEquals(Arrays.asList("3", "2"), row("select count(*), sum(isread) from msg where mid=?", MessageParser.buildMid(30001, 30002)));
        // ids that run together into the same digits (3000 and 130002) are another conversation
        IMChatService.packetListener.processPacket(message(3000, 130002, Message.Type.chat, "三", "type", "1", "xmpptype", "0"));
        TestServers.await(() -> !row("select _id from friend where uid=3000").isEmpty());
        assertEquals(Arrays.asList("1"), row("select msgunreadcount from friend where uid=3000"));
        assertEquals(Arrays.asList("3"), row("select count(*) from msg where mid=?", MessageParser.buildMid(30001, 30002)));
    }

    public static class Events {
        /**
         * Collects each MyEvent the bus delivers while this object is registered.
         */
        final List<MyEvent> got = new ArrayList<>();

        public void onEvent(MyEvent e) {
            got.add(e);
        }
    }

    @Test
    public void noticesOnlyNotifyAdsGoToTheHiListAndErrorsAreDropped() throws Exception {
        createService();
        Events events = new Events();
        BaseApplication.registerBus(events);
        try {
            // A notice (type 10) from 10000 only notifies, an ad (type 5) only posts MSG_AD with
            // the message, and an error-type message is dropped.
            IMChatService.packetListener.processPacket(message(10000, 30012, Message.Type.chat, "系统通知", "type", "10", "xmpptype", "1"));
            IMChatService.packetListener.processPacket(message(10000, 30012, Message.Type.chat, "小美|来聊天|http://h/ad", "type", "5", "xmpptype", "0"));
            IMChatService.packetListener.processPacket(message(30011, 30012, Message.Type.error, "失败", "type", "1", "xmpptype", "0"));
            idle(100);
        } finally {
            BaseApplication.unregisterBus(events);
        }
        assertEquals("系统通知", shadowOf(nm).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
        // Exactly one event means neither the notice nor the error posted anything on the bus.
        assertEquals(1, events.got.size());
        assertEquals("MSG_AD", events.got.get(0).getKey());
        assertEquals("小美|来聊天|http://h/ad", ((MlMsg) events.got.get(0).getDataObject()).getContent());
        IMChatService.packetListener.processPacket(message(30011, 30012, Message.Type.chat, "在吗", "type", "1", "xmpptype", "0"));
        TestServers.await(() -> !row("select _id from friend where uid=30011").isEmpty());
        // The single stored row is the later chat message, which proves that the error message
        // wrote nothing.
        assertEquals(Arrays.asList("1", "在吗"), row("select count(*), content from msg"));
    }

    @Test
    public void payMessagesOpenAndCloseTheChat() throws Exception {
        createService();
        try {
            // The static flag starts false so that the type 12 message visibly turns it on, and
            // finally restores it to true for later tests.
            ChatActivity.chatEnabled = false;
            IMChatService.packetListener.processPacket(message(10000, 30022, Message.Type.chat, "支付成功", "type", "12", "xmpptype", "0"));
            TestServers.await(() -> ChatActivity.chatEnabled);
            // The latest broadcast must be the pay success action with PAY_VIP set to true.
            Intent paid = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
            assertEquals(BroadcastActions.broadcastPaySuccess, paid.getAction());
            assertTrue(paid.getBooleanExtra("PAY_VIP", false));
            // A type 22 message turns chat off again, and the sender 10000 still gets a friend
            // row.
            IMChatService.packetListener.processPacket(message(10000, 30022, Message.Type.chat, "到期", "type", "22", "xmpptype", "0"));
            TestServers.await(() -> !ChatActivity.chatEnabled);
            assertFalse(row("select _id from friend where uid=10000").isEmpty());
        } finally {
            ChatActivity.chatEnabled = true;
        }
    }
}
