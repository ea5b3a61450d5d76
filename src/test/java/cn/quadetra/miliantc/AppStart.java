/*
 * Each screen is reached by clicks on the real views and a wait through LoginJobsTest.until, and
 * is then printed: screen and dialog hand a window's decor view to show, which joins the texts
 * that texts gathers depth-first into one line. dialog also taps the given button on the newest
 * dialog, so each screen step must follow the action that opens that dialog.
 */
package cn.quadetra.miliantc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.fragment.LoginFragmentComplete;
import cn.quadetra.miliantc.fragment.LoginFragmentSex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (not a test; surefire runs it only when named: mvn -B -q test -Dtest=AppStart): starts the stand-in
 * servers on loopback, launches LoginActivity in Robolectric as a new user's first start and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Prints "(no text)" when no visible view has text or a hint, so an empty screen still gets
     * its own step line.
     */
    static void show(String step, View root) {
        StringBuilder b = new StringBuilder();
        texts(root, b);
        System.out.println("--- " + step + "\n   " + (b.length() == 0 ? "(no text)" : b));
    }

    /**
     * A view that is not VISIBLE (INVISIBLE or GONE) is skipped with its whole subtree, so hidden
     * parts of a screen print nothing.
     */
    static void texts(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Only in Main is the pager swapped for the current tab's fragment view; that view's own
        // visibility is not checked again before its texts are read.
        if (v instanceof ViewPager && v.getContext() instanceof Main) { // Main keeps all four tabs: the page it shows
            Main m = (Main) v.getContext();
            v = m.fragments.get(m.viewPager.getCurrentItem()).getView();
        }
        // A filled TextView prints its text in brackets; an empty EditText prints its hint as
        // [_hint_] so input fields show on the screen.
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.length() > 0) b.append('[').append(t.getText()).append("] ");
            else if (v instanceof EditText && t.getHint() != null) b.append("[_").append(t.getHint()).append("_] ");
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
    }

    static void screen(String step, Activity a) {
        show(step, a.getWindow().getDecorView());
    }

    /**
     * The dialog is printed before the button is pressed, so the line shows the dialog as the user
     * sees it.
     */
    static void dialog(String step, int button) {
        show(step, ShadowDialog.getLatestDialog().getWindow().getDecorView());
        LoginJobsTest.button(button);
    }

    @Test
    public void newUser() throws Exception {
        Backend b = TestServers.start();
        LoginJobsTest.serverAnswersInTime();
        System.out.println("Stand-in servers on loopback: backend (Thrift) port " + b.thriftPort + ", files (HTTP) port " + b.httpPort
                + ", XMPP (prosody)");
        // create().start() alone leaves the activity before postCreate and resume, which is when
        // the logo screen can be printed.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).create().start();
        LoginActivity a = c.get();
        screen("1. Splash (LauncherFragment: the logo)", a);
        // Only once the activity is resumed and visible does the app move on to the sex page that
        // the next wait looks for.
        c.postCreate(null).resume().visible();
        LoginJobsTest.until(() -> LoginJobsTest.page(a, R.id.launcher_container) instanceof LoginFragmentSex);
        screen("2. Register: sex (LoginFragmentSex); tap 女生, then 开始交友", a);
        a.findViewById(R.id.login_register_cv_avator_feman).performClick();
        a.findViewById(R.id.login_register_submit_btn).performClick();
        dialog("   dialog; tap 确认", DialogInterface.BUTTON_POSITIVE);
        LoginJobsTest.until(() -> LoginJobsTest.page(a, R.id.launcher_container) instanceof LoginFragmentComplete);
        screen("3. Register: nickname and birthday (LoginFragmentComplete)", a);
        ((EditText) a.findViewById(R.id.login_register_nick_et)).setText("Lily");
        a.findViewById(R.id.login_register_date_lyt).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(1990, 4, 5);
        dialog("   date picker; pick 1990-05-05, tap OK", DialogInterface.BUTTON_POSITIVE);
        screen("   nickname Lily and the birthday entered; tap 完成", a);
        a.findViewById(R.id.login_register_submit_btn).performClick();
        dialog("   dialog; tap 确认", DialogInterface.BUTTON_POSITIVE);
        LoginJobsTest.until(a::isFinishing);
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The uid that LoginActivity stored finds the new account in the backend's accs map, whose
        // mlId is printed next to it.
        int uid = AppStore.readLoginUid(a);
        System.out.println("--- Registered on the stand-in backend: uid " + uid + ", id " + b.services.accs.get(uid).u.mlId
                + "; LoginActivity opens " + main.getComponent().getShortClassName());
        // Main is built from the very intent that LoginActivity started, so it receives the same
        // extras as in the app.
        Main m = Robolectric.buildActivity(Main.class, main).setup().get();
        // The wait ends on the clock alone, three seconds after this point, whatever Main has
        // loaded by then.
        long end = System.currentTimeMillis() + 3000;
        LoginJobsTest.until(() -> System.currentTimeMillis() > end); // Main's first loads from the backend
        // The tab icons are listed in pager order, so the current item picks the icon whose
        // content description names the tab.
        int[] tabs = {R.id.main_iv1, R.id.main_iv2, R.id.main_iv3, R.id.main_iv4};
        screen("4. Main, tab " + m.findViewById(tabs[m.viewPager.getCurrentItem()]).getContentDescription()
                + " (the page it shows: the people recommended, nobody yet on a new backend)", m);
    }
}
