package cn.quadetra.miliantc;

import static cn.quadetra.miliantc.TestServers.account;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;

import backend.Services;

import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.logintype.BroadcastActions;
import cn.quadetra.miliantc.pay.Report1;
import cn.quadetra.miliantc.xmpp.IMChatService;
import cn.quadetra.miliantc.xmpp.XmppManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.jivesoftware.smack.XMPPConnection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** Job 5: Main, its tabs and marks, back twice to leave, the timed start work. Helpers for the other Main*JobsTest. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper and its clock until the condition holds (background tasks post there). */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 400);
            Thread.sleep(25);
            idle(50);
        }
    }

    public static HeadBeen head(int uid) {
        HeadBeen h = new HeadBeen();
        h.uid = uid;
        return h;
    }

    /** The next activity the app starts of the given class (others, such as the avatar prompt, are skipped). */
    public static Intent next(Class<?> c) throws InterruptedException {
        Intent[] found = new Intent[1];
        until(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(c.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** The app's start with the device account: LoginActivity logs in by itself and opens Main. */
    public static ActivityController<Main> startApp() throws Exception {
        Robolectric.buildActivity(LoginActivity.class).setup();
        return Robolectric.buildActivity(Main.class, next(Main.class)).setup();
    }

    /** Runs the XMPP service the login started, until it is logged in and listening. */
    public static ServiceController<IMChatService> messaging() throws Exception {
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<IMChatService> c = Robolectric.buildService(IMChatService.class, service).create().startCommand(0, 1);
        String user = AppStore.readLoginUid(RuntimeEnvironment.getApplication()) + "@";
        until(() -> {
            XMPPConnection x = XmppManager.getInstance().getConnection();
            return x != null && x.isAuthenticated() && x.getUser().startsWith(user);
        });
        idle(100);
        return c;
    }

    public static int icon(Main main, int id) {
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static boolean back(Main main) {
        return main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void mainShowsFourTabsDoesItsStartWorkAndLeavesOnBackTwice() throws Exception {
        int me = TestServers.newDeviceAccount();
        Services services = TestServers.start().services;
        ActivityController<Main> controller = startApp();
        Main main = controller.get();
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals(4, main.pagerAdapter.getCount());
        // Paused and resumed again (a screen opened over it and closed), Main listens for the app's broadcasts once.
        controller.pause().resume().pause().resume();
        assertEquals(1, shadowOf(main.getApplication()).getReceiversForIntent(new Intent(BroadcastActions.broadcastMsgNew)).size());
        // The timed start work: the registration report reaches the stand-in, after 4 s the avatar prompt opens; closed, it leaves Main on top.
        Intent prompt = next(FrameActivityTransparent.class);
        assertEquals(8, prompt.getIntExtra("FRAGMENT", 0));
        Robolectric.buildActivity(FrameActivityTransparent.class, prompt).setup().pause().stop().destroy();
        assertEquals(main, main.application.getTopActivity());
        until(() -> TestServers.copy(services.reports).stream().anyMatch(r -> r instanceof Report1 && ((Report1) r).uid == me && "regist".equals(((Report1) r).oper)));

        main.findViewById(R.id.main_iv3).performClick();
        idle(500);
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals(R.drawable.ic_home_chat_selected, icon(main, R.id.main_iv3));
        assertEquals(R.drawable.ic_home_heart, icon(main, R.id.main_iv1));
        // A tapped notification of a greeting (message type 2) opens the Hi tab.
        controller.newIntent(new Intent().putExtra("type", 12345).putExtra("msgType", 2));
        idle(1000);
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(R.drawable.ic_home_notice_selected, icon(main, R.id.main_iv2));

        // Back on a tab returns to tab 0; there two presses within 2 s leave, one alone only warns.
        assertTrue(back(main));
        idle(100);
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals(R.drawable.ic_home_heart_selected, icon(main, R.id.main_iv1));
        assertNull(ShadowToast.getLatestToast());
        back(main);
        assertEquals(main.getString(R.string.exit_tips), ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100);
        back(main);
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());

        // Within 8 hours of the prompt, a new start does not prompt again.
        long prompted = AppStore.getLastLoginTime(main);
        assertTrue(prompted > 0);
        Robolectric.buildActivity(Main.class).setup();
        idle(4500);
        assertEquals(prompted, AppStore.getLastLoginTime(main));
    }
}
