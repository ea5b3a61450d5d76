package cn.quadetra.miliantc.fragment;

import static cn.quadetra.miliantc.ShopScreens.*;
import static cn.quadetra.miliantc.TestServers.account;
import static cn.quadetra.miliantc.fragment.PeopleJobsTest.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Services;

import cn.quadetra.miliantc.*;

import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The rules and error paths the people jobs rest on: super VIP, a verified mobile, required fields, once a day. */
@RunWith(RobolectricTestRunner.class)
public class PeopleRulesTest {

    /** This device's account, logged in by the app's start (super VIP for the given days); returns its uid. */
    static int signIn(int svipDays) throws Exception {
        int me = TestServers.newDeviceAccount();
        services().accs.get(me).svip = svipDays > 0 ? System.currentTimeMillis() + svipDays * 86400000L : 0;
        startMain();
        return me;
    }

    static int openedFragment() throws Exception {
        return next(FrameActivity.class).getIntent().getIntExtra("FRAGMENT", -1);
    }

    /** A person the backend does not know: the profile tells so and closes. */
    @Test
    public void unknownPersonClosesTheProfile() throws Exception {
        signIn(0);
        FrameActivity a = frame(0, 99999999);
        run(a::isFinishing);
        assertEquals("获取用户信息失败", toast());
    }

    /** Contact details: a super VIP sees them at once (or nothing, having left the profile); others get the contact page, which leads to paying for them or to VIP. */
    @Test
    public void contactDetailsNeedSuperVipOrPayment() throws Exception {
        Services s = services();
        int her = account();
        s.accs.get(her).u.isContactOpen = 1;
        s.accs.get(her).u.qq = "123456";
        signIn(0);
        ProfileOtherFragment f = screen(frame(0, her));
        run(() -> f.otherUser != null);
        f.getView().findViewById(R.id.profile_other_btn_contact).performClick();
        FrameActivity contact = next(FrameActivity.class);
        assertEquals(41, contact.getIntent().getIntExtra("FRAGMENT", 0));
        run(() -> "我要联系她".equals(text(contact, R.id.profile_contact_btn_contact)) || "我要联系他".equals(text(contact, R.id.profile_contact_btn_contact)));
        contact.findViewById(R.id.profile_contact_btn_contact).performClick();
        Intent pay = next(PayActivity.class).getIntent();
        assertEquals(100002 + " " + her + " " + 20, pay.getIntExtra("GOOD_ID", 0) + " " + pay.getIntExtra("UID", 0) + " " + pay.getIntExtra("PRICE", 0));
        contact.findViewById(R.id.profile_contact_btn_vip).performClick();
        assertEquals(18, openedFragment());

        signIn(30);
        ProfileOtherFragment g = screen(frame(0, her));
        run(() -> g.otherUser != null);
        g.getView().findViewById(R.id.profile_other_btn_contact).performClick();
        run(() -> dialog() != null && dialog().isShowing());
        assertTrue(message(dialog()).startsWith("QQ：123456\n"));
        dialog().dismiss();
        ActivityController<FrameActivity> left = Robolectric.buildActivity(FrameActivity.class, new Intent(contact, FrameActivity.class).putExtra("FRAGMENT", 0).putExtra("UID", her)).setup();
        ProfileOtherFragment h = screen(left.get());
        run(() -> h.otherUser != null);
        ExecutorService tasks = tasks();
        h.getView().findViewById(R.id.profile_other_btn_contact).performClick();
        leave(left, tasks);
        assertFalse(dialog().isShowing());
    }

    /** A super VIP sees who follows them unmasked and can open their profiles. */
    @Test
    public void superVipSeesFollowersUnmasked() throws Exception {
        int fan = account();
        int me = signIn(30);
        cn.quadetra.miliantc.beens.TClient.getClient().attention(head(fan), me, (short) 1);
        FrameActivity a = frame(45, 0);
        FocusListFragment fans = list(a, 2);
        run(() -> position(fans.listView, fan) == 0);
        assertEquals(View.GONE, fans.maskLayout.getVisibility());
        fans.listView.getChildAt(0).findViewById(R.id.item_hi_avator).performClick();
        assertEquals(fan, next(FrameActivity.class).getIntent().getIntExtra("UID", 0));
    }

    /** A visitor greeted from the visitors list: once a day, the second try is refused. */
    @Test
    public void visitorIsGreetedOnceADay() throws Exception {
        int guest = account();
        int me = signIn(0);
        cn.quadetra.miliantc.beens.TClient.getClient().getUserinfo(head(guest), me);
        FrameActivity a = frame(21, 0);
        ListView list = (ListView) a.findViewById(R.id.visit_lv);
        run(() -> position(list, guest) == 0);
        View greet = list.getChildAt(0).findViewById(R.id.item_hi_tv_status);
        greet.performClick();
        run(() -> a.getString(R.string.say_hi_success).equals(toast()));
        greet.performClick();
        run(() -> a.getString(R.string.say_hi_failed).equals(toast()));
    }

    /** The draw needs a verified mobile: without one the dialog leads to verifying it, and nothing is drawn. */
    @Test
    public void luckyDrawNeedsAVerifiedMobile() throws Exception {
        signIn(0);
        int draws = services().draws;
        FrameActivity a = frame(14, 0);
        a.findViewById(R.id.lucky_gift_start).performClick();
        run(() -> dialog() != null && dialog().isShowing());
        assertEquals("请先绑定手机号码", message(dialog()));
        assertEquals(draws, services().draws);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(31, openedFragment());
    }

    /** The mass greeting: a user without super VIP is led to VIP; a super VIP must choose a greeting first. */
    @Test
    public void massGreetingNeedsSuperVipAndAGreeting() throws Exception {
        signIn(0);
        FrameActivity a = frame(35, 0);
        MassFragment f = screen(a);
        ((android.widget.AdapterView<?>) a.findViewById(R.id.mass_fancyCoverFlow_gift)).setSelection(30);
        run(() -> f.payType == 0);
        a.findViewById(R.id.mass_btn_send).performClick();
        AlertDialog vip = dialog();
        assertEquals("VIP用户可以向附近100位MM群发问候", message(vip));
        vip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(18, openedFragment());

        int me = signIn(30);
        FrameActivity b = frame(35, 0);
        MassFragment g = screen(b);
        ((android.widget.AdapterView<?>) b.findViewById(R.id.mass_fancyCoverFlow_gift)).setSelection(30);
        run(() -> g.payType == 0);
        b.findViewById(R.id.mass_btn_send).performClick();
        assertEquals("请选择问候语", toast());
        assertEquals(0, sent(me, 0, null));
    }

    /** The marriage helper sends nothing while a field is empty, and says which. */
    @Test
    public void marriageHelperNeedsEveryField() throws Exception {
        int me = signIn(0);
        FrameActivity a = frame(39, 0);
        ((TextView) a.findViewById(R.id.marriage_et_selfintro)).setText("自我介绍");
        ((TextView) a.findViewById(R.id.marriage_et_require)).setText("要求");
        a.findViewById(R.id.marriage_iv_save).performClick();
        assertEquals("请填写征婚宣言", toast());
        assertFalse(a.isFinishing());
        assertNull(services().accs.get(me).mh.getIntroduce());
    }
}
