/*
 * Drives the login screens under Robolectric as a user would, against test servers started fresh
 * for each test, and checks where each path ends: Main opened, a login page of a given type, or a
 * toast. newDevice gives each test its own device id and running servers, then moves the app's
 * background tasks onto a real thread pool. Tests build the activity with start(), click views and
 * dialog buttons, and wait with until(). until() pumps the main looper and advances its clock only
 * while no pooled task is running. The assertions read the servers' account map and what AppStore
 * saved.
 */
package cn.quadetra.miliantc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;

import backend.Services;

import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.fragment.CompleteSexFragment;
import cn.quadetra.miliantc.fragment.LauncherFragment;
import cn.quadetra.miliantc.fragment.LoginFragmentComplete;
import cn.quadetra.miliantc.fragment.LoginFragmentSex;
import cn.quadetra.miliantc.fragment.LoginMlFragment;
import cn.quadetra.miliantc.log.Encoder;

import java.time.Duration;
import java.util.Calendar;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 4 (start, register, id login, QQ login) run from LoginActivity as a user would, and the login rules. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Read once when the class loads; ages are checked as YEAR minus the birth year, e.g. a 1990
     * birthday gives YEAR - 1990.
     */
    static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    private Application app;
    private Services services;

    @Before
    public void newDevice() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A random ANDROID_ID per test, so an account tied to one test's device id is not found by
        // another test.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
        // Keeps the servers' Services so tests can read and change accounts directly through
        // services.accs.
        services = TestServers.start().services;
        // Installed before any activity is built, so the app's first background task already runs
        // on the pool.
        serverAnswersInTime();
    }

    /**
     * A cached pool starts a thread per concurrent task, so one task waiting on a reply never
     * holds up another.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    /**
     * Tasks handed to the pool and not yet finished; until() reads it to decide whether the looper
     * clock may move on.
     */
    private static final AtomicInteger BUSY = new AtomicInteger();

    /**
     * The app's background tasks run on real threads, and its clock stands still while one runs: the stand-in's replies
     * come within the app's own delays (the device check within the auto login's 1.2 s) however loaded the machine is.
     */
    static void serverAnswersInTime() {
        // Counted before submission, so until() never sees zero between the hand-off and the
        // task's start.
        ShadowPausedAsyncTask.overrideExecutor(r -> {
            BUSY.incrementAndGet();
            POOL.execute(() -> {
                try {
                    r.run();
                } finally {
                    // In finally, so a task that throws still lowers the count; otherwise the
                    // clock would stay frozen and until() would time out.
                    BUSY.decrementAndGet();
                }
            });
        });
    }

    /** Runs the looper, where background tasks post their results, until the condition holds. */
    static void until(BooleanSupplier done) throws Exception {
        // At most 1000 rounds with a 10 ms sleep each, so a wait fails only after at least about
        // 10 s of real time.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1000);
            // With nothing running, the clock moves 50 ms a round so delayed posts come due; while
            // a task runs, only messages already due are run. For example, a 1.2 s delay needs 24
            // idle rounds.
            if (BUSY.get() == 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            else shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * The fragment now attached in the given container, or null if there is none.
     */
    static Fragment page(android.support.v4.app.FragmentActivity a, int container) {
        return a.getSupportFragmentManager().findFragmentById(container);
    }

    /** The launcher as the system starts it: the splash first, then (after the stored login or the device check) Main or a login page. */
    LoginActivity start() throws Exception {
        // Only created and started, so the first page can be checked before postCreate and resume
        // let the splash move on.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).create().start();
        LoginActivity a = c.get();
        assertTrue(page(a, R.id.launcher_container) instanceof LauncherFragment);
        c.postCreate(null).resume().visible();
        // Ends either because the stored login finished the activity after opening Main, or
        // because a login page appeared.
        until(() -> a.isFinishing() || page(a, R.id.launcher_container) instanceof LoginFragmentSex);
        return a;
    }

    boolean opened(Class<?> c) {
        // Takes intents off the started-activity queue up to the first one for class c; intents of
        // other classes before it are consumed.
        Intent i = shadowOf(app).getNextStartedActivity();
        while (i != null && !i.getComponent().getClassName().equals(c.getName())) i = shadowOf(app).getNextStartedActivity();
        return i != null;
    }

    /** Clicks the latest dialog's button (AlertController delivers it through the looper). */
    static void button(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Runs the click handler the dialog posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void startLogsInWithTheStoredAccount() throws Exception {
        // The account is tied to this device before the start, so the splash finds it and logs in
        // by itself.
        int uid = TestServers.newDeviceAccount();
        LoginActivity a = start();
        assertTrue(a.isFinishing());
        assertTrue(opened(Main.class));
        assertEquals(uid, AppStore.readLoginUid(app));
        assertEquals("localhost", AppStore.getXmppLoginConfig(app).getXmppHost());
    }

    @Test
    public void registerWithSexAndBirthday() throws Exception {
        LoginActivity a = start();
        // A fresh device shows the page with type 1; after registering, the next start shows type
        // 2.
        assertEquals(1, ((LoginFragmentSex) page(a, R.id.launcher_container)).type);
        a.findViewById(R.id.login_register_cv_avator_feman).performClick();
        a.findViewById(R.id.login_register_submit_btn).performClick();
        // Confirms the dialog that the submit opens.
        button(DialogInterface.BUTTON_POSITIVE);
        until(() -> page(a, R.id.launcher_container) instanceof LoginFragmentComplete);
        ((EditText) a.findViewById(R.id.login_register_nick_et)).setText("Lily");
        a.findViewById(R.id.login_register_date_lyt).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(1990, 4, 5);
        button(DialogInterface.BUTTON_POSITIVE);
        a.findViewById(R.id.login_register_submit_btn).performClick();
        button(DialogInterface.BUTTON_POSITIVE);
        until(a::isFinishing);
        assertTrue(opened(Main.class));
        // Finds the account through the uid the app stored at login.
        Services.Acc acc = services.accs.get(AppStore.readLoginUid(app));
        // The registered account's openid is the device id kept by AppStore.
        assertEquals(AppStore.getImei(app), acc.openid);
        assertEquals("Lily", acc.u.nick);
        // Sex 1 follows from tapping the female avatar.
        assertEquals(1, acc.u.sex);
        assertEquals(YEAR - 1990, acc.u.age);

        // The next start finds the device's account and offers it (the tip alternates with "tap to log in"); one tap logs in,
        // and from then on the start logs in by itself.
        LoginActivity second = start();
        assertEquals(2, ((LoginFragmentSex) page(second, R.id.launcher_container)).type);
        second.findViewById(R.id.login_quick_login_submit).performClick();
        until(second::isFinishing);
        assertTrue(opened(Main.class));
        assertTrue(start().isFinishing());
        assertTrue(opened(Main.class));
    }

    @Test
    public void logInWithIdAndPassword() throws Exception {
        UserBeen user = TestServers.newAccount();
        LoginActivity a = start();
        // Appending "0" makes the password wrong.
        login(a, user.mlId, user.pwd + "0");
        until(() -> toast() != null);
        assertEquals("账号或密码不正确", toast());
        // After the failure the page switches to type 3 before the retry.
        until(() -> page(a, R.id.launcher_container) instanceof LoginFragmentSex && ((LoginFragmentSex) page(a, R.id.launcher_container)).type == 3);
        login(a, user.mlId, user.pwd);
        until(a::isFinishing);
        assertTrue(opened(Main.class));
        assertEquals(user.uid, AppStore.readLoginUid(app));
        // The login is now stored, so the next start goes straight to Main.
        assertTrue(start().isFinishing());
        assertTrue(opened(Main.class));
    }

    /** Opens the id login dialog from the login page and submits the id and password. */
    static Dialog login(LoginActivity a, String id, String pwd) {
        // The click shows LoginMlFragment as a dialog fragment tagged "dialog"; the idle commits
        // the transaction so findFragmentByTag finds it.
        a.findViewById(R.id.login_lyt_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ((LoginMlFragment) a.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        submit(d, id, pwd);
        return d;
    }

    /**
     * Fills both fields and submits; it can be called again on the same dialog for a second
     * attempt.
     */
    static void submit(Dialog d, String id, String pwd) {
        ((EditText) d.findViewById(R.id.login_quick_login_account_et)).setText(id);
        ((EditText) d.findViewById(R.id.login_quick_login_pwd_et)).setText(pwd);
        d.findViewById(R.id.login_quick_login_submit).performClick();
    }

    @Test
    public void qqLoginCompletesSexAndBirthday() throws Exception {
        LoginActivity a = start();
        // The QQ login ends LoginActivity and starts CompleteInfoActivity instead of Main.
        a.findViewById(R.id.login_lyt_qq).performClick();
        until(a::isFinishing);
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(CompleteInfoActivity.class.getName(), i.getComponent().getClassName());
        // Built from the very intent the app started, so it gets the same extras.
        CompleteInfoActivity c = Robolectric.buildActivity(CompleteInfoActivity.class, i).setup().get();
        until(() -> page(c, R.id.container) instanceof CompleteSexFragment);
        c.findViewById(R.id.dialog_select_sex_female).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DatePicker) page(c, R.id.container).getView()).updateDate(1992, 2, 3);
        c.findViewById(R.id.completeinfo_header_btn_save).performClick();
        button(DialogInterface.BUTTON_POSITIVE);
        until(c::isFinishing);
        assertTrue(opened(Main.class));
        Services.Acc acc = services.accs.get(AppStore.readLoginUid(app));
        // The account's openid is the one in the QQ config saved by the login.
        assertEquals(AppStore.getLoginQQConfig(app).getOpenid(), acc.openid);
        assertTrue(acc.u.nick.startsWith("QQ"));
        assertEquals(1, acc.u.sex);
        assertEquals(YEAR - 1992, acc.u.age);
        assertTrue(start().isFinishing());
        assertTrue(opened(Main.class));
    }

    @Test
    public void loginReplies311And310() throws Exception {
        // 311: the password this device stored (set in the settings, kept hashed) was changed elsewhere: the start shows
        // the app's message and offers the device's account for a password (page type 3), masked; nothing is stored as
        // logged in.
        int uid = TestServers.newDeviceAccount();
        // The device keeps a hashed "abc123" while the server holds "654321", so the stored login
        // is refused.
        AppStore.savePwd(app, Encoder.encode("abc123"));
        services.accs.get(uid).u.pwd = "654321";
        LoginActivity a = start();
        assertEquals("账号或密码不正确", toast());
        assertEquals(3, ((LoginFragmentSex) page(a, R.id.launcher_container)).type);
        assertTrue(((EditText) a.findViewById(R.id.login_quick_login_pwd_et)).getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(0, AppStore.readLoginUid(app));
        // 310: an unknown id fails with the app's message and leads back through the device check to the login page.
        login(a, "99999999", "123456");
        until(() -> app.getString(R.string.login_failed).equals(toast()));
        until(() -> ((LoginFragmentSex) page(a, R.id.launcher_container)).type == 2);
        assertNull(AppStore.getLoginMlConfig(app));
        // No activity was started after the failed login.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() throws Exception {
        LoginActivity a = start();
        // Compared at the end to show that no registration reached the server.
        int accounts = services.accs.size();
        // A blank id of one space is refused like an empty one.
        Dialog d = login(a, " ", "123456");
        assertEquals("请输入ID号", toast());
        submit(d, "10001", "");
        assertEquals("请输密码", toast());
        d.dismiss();
        // Submits before any sex is chosen.
        a.findViewById(R.id.login_register_submit_btn).performClick();
        assertEquals("先选择性别哟", toast());
        CheckBox agreement = (CheckBox) a.findViewById(R.id.login_cb_agreement);
        // With the agreement unchecked, the avatar tap is refused.
        agreement.setChecked(false);
        a.findViewById(R.id.login_register_cv_avator_man).performClick();
        assertEquals("请先阅读并同意《MilianTC用户协议》", toast());
        agreement.setChecked(true);
        a.findViewById(R.id.login_register_cv_avator_man).performClick();
        a.findViewById(R.id.login_register_submit_btn).performClick();
        button(DialogInterface.BUTTON_POSITIVE);
        until(() -> page(a, R.id.launcher_container) instanceof LoginFragmentComplete);
        a.findViewById(R.id.login_register_submit_btn).performClick();
        assertEquals("输入一个昵称嘛", toast());
        ((EditText) a.findViewById(R.id.login_register_nick_et)).setText("Tom");
        a.findViewById(R.id.login_register_submit_btn).performClick();
        assertEquals("先选择生日哟", toast());
        a.findViewById(R.id.login_register_date_lyt).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(YEAR - 17, 0, 1);
        button(DialogInterface.BUTTON_POSITIVE);
        a.findViewById(R.id.login_register_submit_btn).performClick();
        assertEquals("年龄必须大于18周岁", toast());
        // The account count is unchanged and no screen was opened, so every refusal happened
        // before a request.
        assertEquals(accounts, services.accs.size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
