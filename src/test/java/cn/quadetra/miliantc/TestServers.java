package cn.quadetra.miliantc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import backend.Backend;

import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.LoginBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.data.LoginIMEIConfig;
import cn.quadetra.miliantc.logintype.LoginType;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Starts the stand-in servers once for all tests, on free loopback ports, and points the app's backend setting there; makes
 * accounts, gives VIP as a paid order would, reads the backend's lists under its lock and waits on the main looper.
 */
public final class TestServers {
    private static Backend backend;

    public static synchronized Backend start() throws Exception {
        if (backend == null) {
            backend = Backend.start(0, 0);
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("THRIFT_PORT", String.valueOf(backend.thriftPort));
        return backend;
    }

    /**
     * A new account made by the backend's device login and stored as this device's account, the way a login with
     * the device's account leaves it, so that the app's start (LoginActivity) logs in by itself. Returns its uid.
     */
    public static int newDeviceAccount() throws Exception {
        UserBeen user = newAccount();
        Application app = RuntimeEnvironment.getApplication();
        LoginIMEIConfig config = new LoginIMEIConfig();
        config.setMlId(user.getMlId());
        config.setPwd(user.getPwd());
        config.setAutoLogin(true);
        AppStore.saveLoginIMEIConfig(app, config);
        AppStore.saveLoginType(app, LoginType.imei);
        return user.getUid();
    }

    /** Another account, made by the backend's device login; this device stays logged in as its own. */
    public static UserBeen newAccount() throws Exception {
        start();
        LoginBeen login = new LoginBeen();
        login.setHeadBeen(new HeadBeen());
        return TClient.getClient().login(login).userBeen;
    }

    public static int account() throws Exception {
        return newAccount().getUid();
    }

    /** Gives the account 30 days of VIP, as a paid order would (billing here stays unpaid): chat needs it. */
    public static void vip(int uid) throws Exception {
        start().services.accs.get(uid).vip = System.currentTimeMillis() + 30 * 86400000L;
    }

    /** A copy of a list the backend keeps, taken under its lock, as its calls change them there. */
    public static <T> List<T> copy(List<T> list) {
        synchronized (backend.services) {
            return new ArrayList<>(list);
        }
    }

    /** Runs the main looper, where background tasks post their results, until the condition holds (10 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
