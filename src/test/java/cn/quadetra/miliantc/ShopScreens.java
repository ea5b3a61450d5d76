package cn.quadetra.miliantc;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The way through the app that the shop and people tests share: its start, the screens it opens, and waiting on both clocks. */
public final class ShopScreens {

    /** Runs the main looper, its clock moving on, until the condition holds (15 s at most). */
    public static void run(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Moves the main looper's clock on. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The app's start with this device's account: LoginActivity logs in and opens Main. */
    public static Main startMain() throws Exception {
        Robolectric.buildActivity(LoginActivity.class).setup();
        return next(Main.class);
    }

    /** The next activity the app starts of that class (others started meanwhile are passed over), created and shown. */
    public static <T extends Activity> T next(Class<T> c) throws InterruptedException {
        return Robolectric.buildActivity(c, nextIntent(c)).setup().get();
    }

    public static Intent nextIntent(Class<?> c) throws InterruptedException {
        Intent[] found = new Intent[1];
        run(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && c.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        assertNotNull(found[0]);
        return found[0];
    }

    /** A FrameActivity screen as the app opens it. */
    public static FrameActivity frame(int type, int uid) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class).putExtra("FRAGMENT", type);
        if (uid > 0) i.putExtra("UID", uid);
        return Robolectric.buildActivity(FrameActivity.class, i).setup().get();
    }

    public static boolean toast(String text) {
        return text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Hands an activity's result back to the one that started it for a result. */
    public static void answer(Activity from, Activity to, Intent started) {
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }
}
