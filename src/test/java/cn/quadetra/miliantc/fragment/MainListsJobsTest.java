/*
 * Robolectric tests of Main's recommend, Hi and friends tabs. Each test creates this device's
 * account and other accounts, starts the app, and then acts as the other users through TClient.
 * Those users greet or send messages, and the test waits with until() for the tabs to show them.
 * The tests check both rows on screen and the backend's message list. Tests that start
 * IMChatService with messaging() destroy it at their end.
 */
package cn.quadetra.miliantc.fragment;

import static cn.quadetra.miliantc.TestServers.account;
import static cn.quadetra.miliantc.MainJobsTest.head;
import static cn.quadetra.miliantc.MainJobsTest.icon;
import static cn.quadetra.miliantc.MainJobsTest.idle;
import static cn.quadetra.miliantc.MainJobsTest.messaging;
import static cn.quadetra.miliantc.MainJobsTest.next;
import static cn.quadetra.miliantc.MainJobsTest.startApp;
import static cn.quadetra.miliantc.MainJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Services;

import cn.quadetra.miliantc.ChatActivity;
import cn.quadetra.miliantc.FrameActivity;
import cn.quadetra.miliantc.Main;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.TestServers;
import cn.quadetra.miliantc.beens.Sayhi;
import cn.quadetra.miliantc.beens.Sendmsg;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.beens.UserSimpleBeen;
import cn.quadetra.miliantc.data.MlFriend;
import cn.quadetra.miliantc.data.MlMsg;
import cn.quadetra.miliantc.database.FriendRepository;
import cn.quadetra.miliantc.xmpp.IMChatService;
import cn.quadetra.miliantc.xmpp.MessageRouter;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6 to 8: the recommend, Hi and friends tabs of Main, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MainListsJobsTest {

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Casts the adapter's item, so it only works on an adapter holding UserSimpleBeen items.
     */
    static UserSimpleBeen user(GridView grid, int position) {
        return (UserSimpleBeen) grid.getAdapter().getItem(position);
    }

    static MlFriend friend(ListView list, int position) {
        return (MlFriend) list.getAdapter().getItem(position);
    }

    /** A finger drawn over the view, up (dy < 0: at the end, more) or down (dy > 0: at the top, from the start). */
    static void pull(View v, int dy) {
        // Down at (100, 200), moves by half of dy and then all of it, then up, 20 ms apart with
        // one shared down time; for dy = -150 the finger goes to y = 125 and then 50.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 200 + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 100, 200 + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 200 + dy, 0));
    }

    static void send(int from, int to, String text) throws Exception {
        // The sender is made VIP before sending, so the message is sent as a VIP user.
        TestServers.vip(from);
        TClient.getClient().sendmsg(new Sendmsg(head(from), to, text));
    }

    static void greeted(String toast) throws InterruptedException {
        // Waits for that toast text, then clears it, so a later greeted() call cannot match a
        // toast shown earlier.
        until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    static AlertDialog longPress(ListView list, int position) {
        // Calls the long-click listener directly with the visible child at that position and
        // returns the dialog this opens; position indexes visible children, so the row must be on
        // screen.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, 0);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void recommendListsOthersPagesOnScrollingOpensAProfileToGreet() throws Exception {
        int me = TestServers.newDeviceAccount();
        // Eleven others, one more than the first page of 10, newest first: others[10] is at 0,
        // others[1] at 9, and others[0] comes only with the next page.
        int[] others = new int[11];
        for (int i = 0; i < others.length; i++) others[i] = account();
        Main main = startApp().get();
        GridView grid = (GridView) main.findViewById(R.id.recommend_gv);
        until(() -> grid.getCount() == 10);
        assertEquals(others[10], user(grid, 0).getUid());
        assertEquals(others[1], user(grid, 9).getUid());
        // Scrolled to the end and pulled up: the next page comes below.
        grid.setSelection(9);
        idle(100);
        pull(main.findViewById(R.id.recommend_refresh), -150);
        until(() -> grid.getCount() > 10);
        assertEquals(others[0], user(grid, 10).getUid());
        // Pulled down at the top: the list starts again from the first page.
        grid.setSelection(0);
        idle(100);
        pull(main.findViewById(R.id.recommend_refresh), 150);
        until(() -> grid.getCount() == 10);
        assertEquals(others[10], user(grid, 0).getUid());

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The profile screen is FrameActivity with FRAGMENT 0 and the tapped user's uid.
        Intent profile = next(FrameActivity.class);
        assertEquals(0, profile.getIntExtra("FRAGMENT", -1));
        assertEquals(others[10], profile.getIntExtra("UID", 0));
        FrameActivity screen = Robolectric.buildActivity(FrameActivity.class, profile).setup().get();
        // The greet button is tapped only after the profile has loaded otherUser.
        until(() -> ((ProfileOtherFragment) screen.getSupportFragmentManager().getFragments().get(0)).otherUser != null);
        screen.findViewById(R.id.profile_other_btn_hi).performClick();
        greeted(main.getString(R.string.say_hi_success));
        Services services = TestServers.start().services;
        // Type 2 messages on the backend are greetings; this one goes from me to the first
        // recommended user.
        assertTrue(TestServers.copy(services.msgs).stream().anyMatch(m -> m.from == me && m.to == others[10] && m.type == 2));
        // A second greeting the same day is refused.
        screen.findViewById(R.id.profile_other_btn_hi).performClick();
        greeted(main.getString(R.string.say_hi_failed));
    }

    @Test
    public void hiTabListsAGreetingWithItsMarkAndAnswersIt() throws Exception {
        int me = TestServers.newDeviceAccount();
        int other = account();
        Main main = startApp().get();
        ServiceController<IMChatService> service = messaging();
        // The other user greets me; this should add a Hi row and switch the tab icon to its new
        // mark.
        TClient.getClient().sayhi(new Sayhi(head(other), me));
        ListView list = (ListView) main.findViewById(R.id.hi_lv);
        until(() -> list.getCount() == 1 && icon(main, R.id.main_iv2) == R.drawable.ic_home_notice_new);
        main.findViewById(R.id.main_iv2).performClick();
        idle(500);
        // Opening the tab changes the icon to the selected form that still carries the new mark;
        // the mark goes only after the greeting is answered.
        assertEquals(R.drawable.ic_home_notice_selected_new, icon(main, R.id.main_iv2));
        View row = list.getChildAt(0);
        // With no nick set, the row shows the default name made from the uid.
        assertEquals("用户" + other, text(row, R.id.item_hi_tv_name));
        assertEquals("和你打招呼了", text(row, R.id.item_hi_tv_msg));
        assertEquals("回复", text(row, R.id.item_hi_tv_status));

        // Answering greets back on the stand-in and opens the chat; the mark goes.
        Services services = TestServers.start().services;
        row.findViewById(R.id.item_hi_tv_status).performClick();
        assertEquals(other, new Gson().fromJson(next(ChatActivity.class).getStringExtra("USERBEEN"), UserSimpleBeen.class).getUid());
        until(() -> TestServers.copy(services.msgs).stream().anyMatch(m -> m.from == me && m.to == other && m.type == 2));
        // hiStatus 1 marks the greeting as answered in the row's data.
        until(() -> friend(list, 0).getHiStatus() == 1);
        idle(1100);
        assertEquals(R.drawable.ic_home_notice_selected, icon(main, R.id.main_iv2));

        // An ad comes on top; its row, reused for the greeting, shows the greeting's time and a plain button.
        MlMsg ad = new MlMsg();
        ad.setMsgtype(5);
        // An ad message of type 5, whose content the ad row reads as pipe-separated fields.
        ad.setContent("示例应用|一个示例应用|http://127.0.0.1/a.apk");
        MessageRouter.insertMessage(main, ad);
        // The ad row built for position 0 is passed as the convertView for position 1, so binding
        // the greeting must undo what the ad set: the time is visible again and the status button
        // has no background.
        View reused = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.item_hi_tv_time).getVisibility());
        assertNull(reused.findViewById(R.id.item_hi_tv_status).getBackground());
        service.destroy();
    }

    @Test
    public void friendsTabShowsAConversationClearsItsCountInChatAndDeletesIt() throws Exception {
        int me = TestServers.newDeviceAccount();
        int other = account();
        Main main = startApp().get();
        ServiceController<IMChatService> service = messaging();
        // One message from the other user should make one friends row, an unread count of "1" and
        // the chat tab's new mark.
        send(other, me, "你好呀");
        ListView list = (ListView) main.findViewById(R.id.friend_lv);
        until(() -> list.getCount() == 1 && icon(main, R.id.main_iv3) == R.drawable.ic_home_chat_new);
        main.findViewById(R.id.main_iv3).performClick();
        idle(500);
        View row = list.getChildAt(0);
        assertEquals("用户" + other, text(row, R.id.item_hi_tv_name));
        assertEquals("你好呀", text(row, R.id.item_hi_tv_msg));
        assertEquals("1", text(row, R.id.item_hi_tv_status));
        assertEquals(R.drawable.ic_home_chat_selected_new, icon(main, R.id.main_iv3));

        list.performItemClick(row, 0, 0);
        assertEquals(other, new Gson().fromJson(next(ChatActivity.class).getStringExtra("USERBEEN"), UserSimpleBeen.class).getUid());
        // Opening the chat clears the conversation's unread count, and after the delay the count
        // badge and the tab's new mark go.
        until(() -> friend(list, 0).getMsgUnreadCount() == 0);
        idle(1100);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.item_hi_tv_status).getVisibility());
        assertEquals(R.drawable.ic_home_chat_selected, icon(main, R.id.main_iv3));

        // Deleting asks first; then the conversation goes, and the empty list leads to the recommend tab.
        AlertDialog dialog = longPress(list, 0);
        assertEquals("是否删除好友用户" + other + "？", shadowOf(dialog).getMessage().toString());
        // The positive button deletes; getConversations then returns null, not an empty list, when
        // none are left.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> list.getVisibility() == View.GONE);
        assertEquals(null, FriendRepository.getConversations(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.friend_tips_lyt).getVisibility());
        TextView tips = (TextView) main.findViewById(R.id.friend_tv_tips);
        ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class)[0].onClick(tips);
        idle(500);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.main_viewpage)).getCurrentItem());
        service.destroy();
    }

    @Test
    public void friendsListKeepsTheLatestOnTopCountsUnreadAndKeepsItOnCancel() throws Exception {
        int me = TestServers.newDeviceAccount();
        int a = account(), b = account();
        Main main = startApp().get();
        ServiceController<IMChatService> service = messaging();
        ListView list = (ListView) main.findViewById(R.id.friend_lv);
        // The first message is waited for alone, so a's conversation exists before more arrive.
        send(a, me, "一");
        until(() -> list.getCount() == 1);
        send(a, me, "二");
        send(b, me, "三");
        // The conversation with the latest message is on top: after a, a and b, b is first and a
        // has 2 unread with "二" as its last text.
        until(() -> list.getCount() == 2 && friend(list, 0).getUid() == b && friend(list, 1).getMsgUnreadCount() == 2);
        assertEquals("二", friend(list, 1).getMsgcontent());
        send(a, me, "四");
        // Another message from a moves a back to the top with 3 unread, while b keeps 1.
        until(() -> friend(list, 0).getUid() == a);
        assertEquals(3, friend(list, 0).getMsgUnreadCount());
        assertEquals("四", friend(list, 0).getMsgcontent());
        assertEquals(1, friend(list, 1).getMsgUnreadCount());

        // The negative button cancels the delete, so both the list and the stored conversations
        // keep two entries.
        longPress(list, 0).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(1000);
        assertEquals(2, list.getCount());
        assertEquals(2, FriendRepository.getConversations(main).size());
        // Chats alone do not make a row of the Hi tab.
        assertEquals(null, FriendRepository.getFriends(main));
        service.destroy();
    }
}
