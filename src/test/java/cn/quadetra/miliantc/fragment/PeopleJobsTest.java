/*
 * Robolectric tests of the profile, follow lists, visitors, lucky draw, mass greeting and marriage
 * helper screens. Each test first seeds the backend in this process with accounts, photos, follows
 * and visits. It does this through TClient calls or by writing fields of Services directly, and
 * then starts the app with startMain. Screens are reached by tapping tagged entries of the "mine"
 * tab, and each result is checked both on screen and in the backend's state. tasks() and leave()
 * let a test close a screen before its AsyncTasks answer.
 */
package cn.quadetra.miliantc.fragment;

import static cn.quadetra.miliantc.ShopScreens.*;
import static cn.quadetra.miliantc.TestServers.account;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Services;

import cn.quadetra.miliantc.*;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.*;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Jobs 13, 14, 17 and 18 from the app's start, each with this device's account and people of its own. */
@RunWith(RobolectricTestRunner.class)
public class PeopleJobsTest {

    static Services services() throws Exception {
        return TestServers.start().services;
    }

    static HeadBeen head(int uid) {
        HeadBeen h = new HeadBeen();
        h.setUid(uid);
        return h;
    }

    /** An entry of the "mine" tab, as a tap on it opens it. */
    static FrameActivity mine(Main main, int type) throws Exception {
        // The entry is found by its tag, the type as a string, so 45 looks for the tag "45".
        main.findViewById(R.id.main_viewpage).findViewWithTag("" + type).performClick();
        return next(FrameActivity.class);
    }

    @SuppressWarnings("unchecked")
    static <F> F screen(FrameActivity a) {
        // An unchecked cast to whatever type the caller assigns it to; a wrong type fails with
        // ClassCastException at that assignment.
        return (F) a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message(AlertDialog d) {
        return shadowOf(d).getMessage().toString();
    }

    static void upload(int uid, int type) throws Exception {
        UploadFileBeen f = new UploadFileBeen();
        f.setHeadBeen(head(uid));
        f.setPhotoType((short) type);
        // The photo bytes come from the app's launcher icon, read through a path relative to the
        // module's directory.
        f.setPhotofile(Files.readAllBytes(Paths.get("src/main/res/drawable/ic_launcher.png")));
        TClient.getClient().upload(f);
    }

    /** The follow list of that type ("for" 1 whom I follow, 2 who follows me) on the follow screen. */
    static FocusListFragment list(FrameActivity a, int type) {
        // Returns null when no page of that list type has been created yet.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof FocusListFragment && ((FocusListFragment) f).listType == type) return (FocusListFragment) f;
        return null;
    }

    /** Greetings (type 2) the backend delivered from one person to another (any with 0), with that text (any with null). */
    static int sent(int from, int to, String text) throws Exception {
        int n = 0;
        for (Services.Msg m : TestServers.copy(services().msgs))
            if (m.from == from && (to == 0 || m.to == to) && m.type == 2 && (text == null || text.equals(m.body))) n++;
        return n;
    }

    /** Background tasks started from now on run on one thread: leave() closes the screen before their answers, then delivers them (later tasks run as before). */
    static ExecutorService tasks() {
        // A single thread runs the queued tasks in order, outside the main looper, until leave()
        // removes it.
        ExecutorService pool = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(pool);
        return pool;
    }

    static void leave(ActivityController<?> screen, ExecutorService tasks) throws Exception {
        // The screen is destroyed first, and only then are its queued tasks let finish, waiting at
        // most 10 seconds; resetting the executor to null and idling delivers what they posted, so
        // the test sees the work done after the screen has gone.
        screen.pause().stop().destroy();
        tasks.shutdown();
        assertTrue(tasks.awaitTermination(10, TimeUnit.SECONDS));
        ShadowPausedAsyncTask.overrideExecutor(null);
        idle(100);
    }

    /**
     * Reads the uid from either item type the lists hold, using a VisitBeen's getUsb(); returns -1
     * when the adapter is still null or the uid is absent.
     */
    static int position(AdapterView<?> list, int uid) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object o = list.getAdapter().getItem(i);
            if ((o instanceof UserSimpleBeen ? ((UserSimpleBeen) o).getUid() : ((VisitBeen) o).getUsb().getUid()) == uid) return i;
        }
        return -1;
    }

    /** Job 13: a person opened from the recommend tab shows data and photos, records a visit; greet, chat, follow, report, block. */
    @Test
    public void anotherPersonsProfile() throws Exception {
        Services s = services();
        int me = TestServers.newDeviceAccount(), her = account();
        // The intro is written straight into the backend account, with no client call.
        s.accs.get(her).u.intro = "爱好旅行";
        // One photo of type 1 and two of type 2, which the life2 and life3 visibility checks below
        // depend on.
        upload(her, 1);
        upload(her, 2);
        upload(her, 2);
        Main main = startMain();
        GridView grid = (GridView) main.findViewById(R.id.recommend_gv);
        run(() -> position(grid, her) >= 0);
        grid.performItemClick(null, position(grid, her), 0);
        FrameActivity a = next(FrameActivity.class);
        ProfileOtherFragment f = screen(a);
        // Reading waits until the blurred bitmap exists and the content is visible, since both
        // arrive after loading.
        run(() -> f.blurBitmap != null && f.contentView.getVisibility() == View.VISIBLE);
        assertEquals(s.accs.get(her).u.nick, text(a, R.id.profile_other_tv_name));
        assertEquals("爱好旅行", text(a, R.id.profile_other_tv_intro));
        assertEquals(View.VISIBLE, a.findViewById(R.id.profile_other_life2).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.profile_other_life3).getVisibility());
        // Opening the profile recorded my visit as her latest visitor.
        assertEquals(me, s.visitList(head(her)).get(0).getUsb().getUid());

        a.findViewById(R.id.profile_other_btn_hi).performClick();
        run(() -> a.getString(R.string.say_hi_success).equals(toast()));
        // The profile's greeting sends the text "你好", exactly once.
        assertEquals(1, sent(me, her, "你好"));
        a.findViewById(R.id.profile_other_btn_chat).performClick();
        assertTrue(next(ChatActivity.class).getIntent().getStringExtra("USERBEEN").contains("\"uid\":" + her));

        a.findViewById(R.id.profile_other_btn_focus).performClick();
        run(() -> "关注成功".equals(toast()));
        // Her list of followers, type 2, now starts with me.
        assertEquals(me, s.attentions(head(her), (short) 2).get(0).getUid());

        a.findViewById(R.id.profile_other_btn_report).performClick();
        FrameActivity report = next(FrameActivity.class);
        // Submitting with no reason selected only shows a toast; the report screen stays open.
        report.findViewById(R.id.report_btn_submit).performClick();
        assertEquals("请选择举报原因", toast());
        android.widget.RadioGroup reasons = (android.widget.RadioGroup) report.findViewById(R.id.report_rg_reason);
        reasons.check(reasons.getChildAt(1).getId());
        ((TextView) report.findViewById(R.id.report_et_content)).setText("发广告");
        report.findViewById(R.id.report_btn_submit).performClick();
        run(report::isFinishing);
        ImpeachBeen impeach = null;
        // The last ImpeachBeen in the backend's reports is the one this submit sent.
        for (Object r : TestServers.copy(s.reports)) if (r instanceof ImpeachBeen) impeach = (ImpeachBeen) r;
        // The second reason, index 1, arrives as itype 2, with the reported uid and the typed
        // text.
        assertEquals(her + " 2 发广告", impeach.tid + " " + impeach.itype + " " + impeach.content);

        a.findViewById(R.id.profile_other_btn_block).performClick();
        run(() -> "已加入黑名单".equals(toast()));
        assertTrue(s.accs.get(me).blocked.contains(her));
    }

    /** Job 14: who follows me (blurred for a non-VIP, with the way to VIP), whom I follow (unfollow after confirm), visitors. */
    @Test
    public void followListsAndVisitors() throws Exception {
        Services s = services();
        int me = TestServers.newDeviceAccount(), fan = account(), idol = account();
        TClient.getClient().attention(head(fan), me, (short) 1);
        TClient.getClient().attention(head(me), idol, (short) 1);
        // These getUserinfo calls record visits to me, the idol's last, so the idol is the first
        // visitor; age and province are set before that visit.
        TClient.getClient().getUserinfo(head(fan), me);
        s.accs.get(idol).u.age = 25;
        s.accs.get(idol).u.province = 11;
        TClient.getClient().getUserinfo(head(idol), me);
        Main main = startMain();
        FrameActivity a = mine(main, 45);
        FocusFragment f = screen(a);
        FocusListFragment fans = list(a, 2);
        run(() -> position(fans.listView, fan) == 0);
        // For a non-VIP the followers page is masked and its avatars cannot be tapped; the pay
        // button opens FRAGMENT 18.
        assertEquals(View.VISIBLE, fans.maskLayout.getVisibility());
        assertFalse(fans.listView.getChildAt(0).findViewById(R.id.item_hi_avator).hasOnClickListeners());
        fans.payButton.performClick();
        assertEquals(18, next(FrameActivity.class).getIntent().getIntExtra("FRAGMENT", 0));

        a.findViewById(R.id.focus_tv_me_focus).performClick();
        FocusListFragment idols = list(a, 1);
        run(() -> f.viewPager.getCurrentItem() == 1 && position(idols.listView, idol) == 0);
        assertEquals(View.GONE, idols.maskLayout.getVisibility());
        ListView list = idols.listView;
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        assertEquals("取消关注“" + s.accs.get(idol).u.nick + "”？", message(dialog()));
        // The negative button keeps the follow; the positive one at 702 removes it on the backend
        // and shows the empty-list tips.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        run(() -> !dialog().isShowing());
        assertTrue(s.accs.get(me).follows.contains(idol));
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(() -> idols.tipsLayout.getVisibility() == View.VISIBLE);
        assertEquals("您还没有关注别人", idols.tipsText.getText().toString());
        assertFalse(s.accs.get(me).follows.contains(idol));

        VisitFragment visits = screen(mine(main, 21));
        run(() -> position(visits.listView, idol) == 0);
        View row = visits.listView.getChildAt(0);
        // The row's time is the backend's visitTime string exactly as it is.
        assertEquals(s.visitList(head(me)).get(0).getVisitTime(), ((TextView) row.findViewById(R.id.item_hi_tv_time)).getText().toString());
        row.findViewById(R.id.item_hi_avator).performClick();
        assertEquals(idol, next(FrameActivity.class).getIntent().getIntExtra("UID", 0));
        // the row, reused for the earlier visitor (no age, no place), keeps nothing of the idol's
        assertEquals("25岁  北京", ((TextView) row.findViewById(R.id.item_hi_tv_msg)).getText().toString());
        // Binds the row object again for position 1, the earlier visitor with no age or place, so
        // the text must be cleared to "".
        visits.listView.getAdapter().getView(1, row, visits.listView);
        assertEquals("", ((TextView) row.findViewById(R.id.item_hi_tv_msg)).getText().toString());
    }

    /** Job 17: the wheel turns to the stand-in's prize and tells it; the winners list then shows the draw. */
    @Test
    public void luckyDraw() throws Exception {
        Services s = services();
        int me = TestServers.newDeviceAccount();
        // A short mobile number written straight into the backend account before the app starts.
        s.accs.get(me).u.shortMobile = "13800000000";
        Main main = startMain();
        FrameActivity a = mine(main, 14);
        LuckyDrawFragment f = screen(a);
        a.findViewById(R.id.lucky_gift_start).performClick();
        run(() -> dialog() != null && dialog().isShowing());
        // The prize is the one the backend recorded for this draw.
        String prize = s.winners.get(0).getGiftname();
        assertEquals("恭喜你获得" + prize, message(dialog()));
        // The wheel's slot of each prize the stand-in holds (LuckyDrawFragment's map), turned five times round first.
        int slot = prize.equals("10元话费") ? 11 : prize.equals("20元话费") ? 9 : 3;
        // Each slot is 30 degrees and five full turns are 1800, so slot 9 ends at 2070; the
        // comparison allows no difference.
        assertEquals(1800 + slot * 30, f.giftMoveView.getRotation(), 0);

        // Opening the draw again loads the winners list, whose first row is me with that prize.
        FrameActivity again = mine(main, 14);
        ListView winners = (ListView) again.findViewById(R.id.lucky_list_users);
        run(() -> winners.getAdapter() != null);
        View first = winners.getAdapter().getView(0, null, winners);
        assertEquals(s.accs.get(me).u.nick, ((TextView) first.findViewById(R.id.item_hit_user_name)).getText().toString());
        assertEquals(prize, ((TextView) first.findViewById(R.id.item_hit_gift_name)).getText().toString());
    }

    /** Job 18: the mass greeting lists the people nearby; chocolate goes through billing (unpaid); paid, the greeting reaches each one shown, once a day. */
    @Test
    public void massGreeting() throws Exception {
        Services s = services();
        int me = TestServers.newDeviceAccount();
        // A full page of older accounts, then one and two, which are newest and so come first in
        // the list.
        for (int i = 0; i < Services.pageSize; i++) account();
        int one = account(), two = account();
        Main main = startMain();
        FrameActivity a = mine(main, 35);
        MassFragment f = screen(a);
        run(() -> f.userAdapter.getCount() >= 2);
        assertEquals(two + " " + one, f.userAdapter.getUser(0).getUid() + " " + f.userAdapter.getUser(1).getUid());
        // Sending unpaid opens billing for good 10001.
        a.findViewById(R.id.mass_btn_send).performClick();
        PayActivity pay = next(PayActivity.class);
        assertEquals(10001, pay.getIntent().getIntExtra("GOOD_ID", 0));
        // The payment fails, so the backend's order for me stays unpaid and the app does not store
        // super VIP.
        pay.findViewById(R.id.pay_order_alipay_lyt).performClick();
        run(() -> "支付失败".equals(toast()));
        Services.Order order = null;
        for (Services.Order o : s.orders.values()) if (o.uid == me) order = o;
        assertFalse(order.paid);
        assertFalse(AppStore.isSuperVip(a));

        // The order is marked paid on the backend, and a fresh start picks that up before the
        // screen is opened again.
        s.paid(order.id);
        FrameActivity b = mine(startMain(), 35);
        MassFragment g = screen(b);
        run(() -> g.userAdapter.getCount() >= Services.pageSize);
        ((AdapterView<?>) b.findViewById(R.id.mass_fancyCoverFlow_user)).setSelection(g.userAdapter.getCount() - 1); // on to the next page
        run(() -> g.userAdapter.getCount() > Services.pageSize);
        b.findViewById(R.id.mass_btn_greeting).performClick();
        run(() -> b.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        ListView greetings = (ListView) ((MassGreetingFragment) b.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        // Picks the second greeting, at position 1, which the button then shows.
        greetings.performItemClick(null, 1, 0);
        assertEquals("选择的问候语：看了你的资料，感觉我们挺合得来的", text(b, R.id.mass_btn_greeting));
        ((AdapterView<?>) b.findViewById(R.id.mass_fancyCoverFlow_gift)).setSelection(30);
        // Selecting gift position 30 must leave payType at 0 before sending.
        run(() -> g.payType == 0);
        String greeting = "看了你的资料，感觉我们挺合得来的";
        b.findViewById(R.id.mass_btn_send).performClick();
        run(() -> "群发成功".equals(toast()));
        // Each user loaded into the adapter, both pages, got the chosen greeting exactly once.
        for (int i = 0; i < g.userAdapter.getCount(); i++) assertEquals(1, sent(me, g.userAdapter.getUser(i).getUid(), greeting));
        b.findViewById(R.id.mass_btn_send).performClick();
        // A second send on the same day is refused with a toast, and the counts stay at 1.
        assertEquals("今天已经群发过问候了", toast());
        assertEquals("1 1", sent(me, one, greeting) + " " + sent(me, two, greeting));
    }

    /** Job 18: the marriage helper form is sent; opened again it shows what the backend holds; saved and left at once, it is still sent. */
    @Test
    public void marriageHelper() throws Exception {
        Services s = services();
        int me = TestServers.newDeviceAccount();
        Main main = startMain();
        FrameActivity a = mine(main, 39);
        int[] ids = {R.id.marriage_et_selfintro, R.id.marriage_et_require, R.id.marriage_et_declaration, R.id.marriage_et_question};
        // Each field gets a different text made from its view id, so fields swapped on save or
        // load would not match.
        for (int id : ids) ((TextView) a.findViewById(id)).setText("内容" + id);
        a.findViewById(R.id.marriage_iv_save).performClick();
        run(a::isFinishing);
        // Saving closes the screen and stores the form on the backend.
        assertEquals("内容" + ids[3], s.accs.get(me).mh.getQuestion());
        FrameActivity again = mine(main, 39);
        run(() -> text(again, ids[0]).length() > 0);
        for (int id : ids) assertEquals("内容" + id, text(again, id));

        main.findViewById(R.id.main_viewpage).findViewWithTag("39").performClick();
        // Built from nextIntent so the test holds the ActivityController that leave() needs to
        // destroy the screen.
        ActivityController<FrameActivity> third = Robolectric.buildActivity(FrameActivity.class, nextIntent(FrameActivity.class)).setup();
        run(() -> text(third.get(), ids[0]).length() > 0);
        ((TextView) third.get().findViewById(ids[3])).setText("新的问题");
        // Installed before the save, so the save's task waits on this thread until the screen has
        // been destroyed.
        ExecutorService tasks = tasks();
        third.get().findViewById(R.id.marriage_iv_save).performClick();
        leave(third, tasks);
        assertEquals("新的问题", s.accs.get(me).mh.getQuestion());
    }
}
