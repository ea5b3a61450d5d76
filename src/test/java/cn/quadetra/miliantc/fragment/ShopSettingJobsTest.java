/*
 * Drives the settings pages end to end under Robolectric against a backend that TestServers starts
 * for each test. A test creates the device account so that the app's start logs in, opens settings
 * through settings(), then reaches each sub page with open(), which clicks a row and takes the
 * FrameActivity it launched. Confirm dialogs are answered through answer(). Results are checked on
 * both sides: on the backend account record (Services.Acc) read directly, and on local state
 * through AppStore and the app's database.
 */
package cn.quadetra.miliantc.fragment;

import static cn.quadetra.miliantc.ShopScreens.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import backend.Backend;
import backend.Services;

import cn.quadetra.miliantc.*;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.app.BaseApplication;
import cn.quadetra.miliantc.beens.FeedbackBeen;
import cn.quadetra.miliantc.database.DatabaseHelper;
import cn.quadetra.miliantc.log.Encoder;
import cn.quadetra.miliantc.logintype.LoginType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopSettingJobsTest {

    /**
     * Clicks the given button on whichever AlertDialog was shown last, so it must follow the click
     * that opened that dialog. idle(100) then gives the posted click work time before the caller
     * asserts.
     */
    static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        idle(100);
    }

    /**
     * Starts Main and clicks the view tagged "4" in its window, then returns the FrameActivity
     * that click launched.
     */
    static FrameActivity settings() throws Exception {
        startMain().getWindow().getDecorView().findViewWithTag("4").performClick();
        return next(FrameActivity.class);
    }

    /**
     * next() takes the FrameActivity that the row click started, so each call consumes exactly one
     * launched activity.
     */
    static FrameActivity open(FrameActivity from, int rowId) throws InterruptedException {
        from.findViewById(rowId).performClick();
        return next(FrameActivity.class);
    }

    /** Job 19: each switch asks first; cancel keeps it off, confirm saves it on the backend and it stays on; offline reply leads to the auto reply. */
    @Test
    public void switchesAskThenSaveAndStay() throws Exception {
        Backend b = TestServers.start();
        // The account record is kept so that writes made through the app can be checked without a
        // further request.
        Services.Acc acc = b.services.accs.get(TestServers.newDeviceAccount());
        FrameActivity settings = settings();
        // The offline switch comes last because confirming it also launches the auto reply page,
        // which is taken after the loop.
        int[] ids = {R.id.setting_switch_contact, R.id.setting_switch_assistant, R.id.setting_switch_offline};
        for (int id : ids) {
            CompoundButton s = (CompoundButton) settings.findViewById(id);
            s.performClick();
            // Cancelling first proves that a declined confirm leaves the switch off, so the later
            // positive answer is what turns it on.
            answer(AlertDialog.BUTTON_NEGATIVE);
            assertFalse(s.isChecked());
            s.performClick();
            answer(AlertDialog.BUTTON_POSITIVE);
            // The test treats the switch being enabled again as the end of the save, so isChecked
            // is read only after the backend has replied.
            run(s::isEnabled);
            assertTrue(s.isChecked());
        }
        assertTrue(acc.u.isContactOpen == 1 && acc.u.isMlhelperOpen == 1 && acc.u.isAutoanswer == 1);

        // This is the auto reply page that confirming the offline switch started.
        FrameActivity reply = next(FrameActivity.class);
        RadioButton second = (RadioButton) reply.findViewById(R.id.autoreply_rb_2);
        second.performClick();
        reply.findViewById(R.id.autoreply_btn_save).performClick();
        run(reply::isFinishing);
        // The backend stores the chosen radio button's own text as the reply.
        assertEquals(second.getText().toString(), acc.answer);
        // A newly opened page 37 shows button 2 checked, so the choice is read back from saved
        // state and not from the page that set it.
        assertEquals(R.id.autoreply_rb_2, ((RadioGroup) frame(37, 0).findViewById(R.id.autoreply_rg)).getCheckedRadioButtonId());

        // A fresh settings page must show all three switches on, which proves the state survives
        // leaving the page.
        FrameActivity again = frame(4, 0);
        for (int id : ids) assertTrue(((CompoundButton) again.findViewById(id)).isChecked());
        CompoundButton contact = (CompoundButton) again.findViewById(R.id.setting_switch_contact);
        // Turning the switch off needs no dialog answer here, and afterwards both the backend
        // record and the locally stored user read 0.
        contact.performClick();
        run(contact::isEnabled);
        assertEquals(0, acc.u.isContactOpen);
        assertEquals(0, AppStore.getMyUserBeen(again).getIsContactOpen());
    }

    /** Job 19: the next start logs in with a new password; feedback reaches the backend; about answers; logout ends auto login, and the next user's settings are their own. */
    @Test
    public void passwordFeedbackAboutAndLogout() throws Exception {
        Backend b = TestServers.start();
        int me = TestServers.newDeviceAccount();
        FrameActivity settings = settings();
        FrameActivity pwd = open(settings, R.id.setting_lyt_setpwd);
        ((EditText) pwd.findViewById(R.id.setpwd_et_pwd)).setText("abc123");
        ((EditText) pwd.findViewById(R.id.setpwd_et_confirm)).setText("abc124");
        // The confirm field differs by one character, so submitting only shows the mismatch toast
        // and the page stays open.
        pwd.findViewById(R.id.setpwd_btn_submit).performClick();
        assertTrue(toast("两次输入的密码不一致"));
        ((EditText) pwd.findViewById(R.id.setpwd_et_confirm)).setText("abc123");
        pwd.findViewById(R.id.setpwd_btn_submit).performClick();
        run(pwd::isFinishing);
        // The backend holds Encoder.encode of the password with the shown suffix appended, so the
        // check compares encodings rather than plain text.
        assertEquals(Encoder.encode("abc123<PASSWORD_SALT>"), b.services.accs.get(me).u.pwd);
        // Restarting Main makes the app log in again, and the pages below depend on that login
        // succeeding with the new password.
        startMain();

        FrameActivity feedback = open(settings, R.id.setting_lyt_feedback);
        String text = "很好用 " + me;
        ((EditText) feedback.findViewById(R.id.feedback_et_content)).setText(text);
        feedback.findViewById(R.id.feedback_btn_submit).performClick();
        run(feedback::isFinishing);
        // The text carries the uid so that it matches this run's report only, and the list is
        // copied through TestServers.copy before it is searched.
        assertTrue(TestServers.copy(b.services.reports).stream().anyMatch(r -> r instanceof FeedbackBeen && text.equals(((FeedbackBeen) r).content)));

        FrameActivity about = open(settings, R.id.setting_lyt_about);
        assertTrue(((TextView) about.findViewById(R.id.about_tv_version)).getText().toString().endsWith(BaseApplication.versionName));
        about.findViewById(R.id.about_lyt_update).performClick();
        run(() -> toast("当前版本是最新版"));
        about.findViewById(R.id.about_lyt_agreement).performClick();
        assertNotNull(nextIntent(WebViewActivity.class).getStringExtra("URL"));

        // This flips the message switch for this user only; the last check shows that the next
        // user still sees it on.
        settings.findViewById(R.id.setting_switch_msg).performClick();
        // A friend row is seeded so that the test can check whether logout empties the friend
        // table.
        DatabaseHelper.getInstance(settings).db.execSQL("INSERT INTO friend (uid, nick) VALUES (?, ?)", new Object[] {me + 1, "友"});
        settings.findViewById(R.id.setting_lyt_logout).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        // Confirming logout must start LoginActivity, and after that auto login is off, the login
        // type is none and the friend table is empty.
        nextIntent(LoginActivity.class);
        assertFalse(AppStore.getLoginIMEIConfig(settings).isAutoLogin());
        assertEquals(LoginType.none, AppStore.getLoginType(settings));
        assertEquals(0, DatabaseUtils.queryNumEntries(DatabaseHelper.getInstance(settings).db, "friend"));
        // A fresh LoginActivity gets three seconds to work, and none of the activities it starts
        // may be Main, which proves that no automatic login took place.
        Robolectric.buildActivity(LoginActivity.class).setup();
        idle(3000);
        for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            assertNotEquals(Main.class.getName(), i.getComponent().getClassName());
        // A new device account logs in, and its settings show the message switch on rather than
        // the previous user's off.
        TestServers.newDeviceAccount();
        assertTrue(((CompoundButton) settings().findViewById(R.id.setting_switch_msg)).isChecked());
    }
}
