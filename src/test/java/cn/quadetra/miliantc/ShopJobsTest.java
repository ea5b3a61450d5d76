/*
 * Drives the gift and shop screens end to end under Robolectric against the shared backend from
 * TestServers, checking what each payment path leaves in the backend's orders and accounts. Each
 * test makes a device account so LoginActivity logs in by itself, then walks the screens with
 * ShopScreens: next and nextIntent build the activity the app started, run pumps the main looper
 * until a condition holds, and toast reads the latest toast. The billing answers here are failures
 * or cancellations, so orders stay unpaid unless a test calls the backend's paid itself.
 */
package cn.quadetra.miliantc;

import static cn.quadetra.miliantc.ShopScreens.*;
import static cn.quadetra.miliantc.TestServers.account;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import backend.Services.Order;

import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.app.DataLoader;
import cn.quadetra.miliantc.beens.ItemBeen;
import cn.quadetra.miliantc.beens.PhotoBeen;
import cn.quadetra.miliantc.beens.UserSimpleBeen;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * The tests index this list with the order count taken just before a payment click, so they
     * rely on the orders map iterating in insertion order.
     */
    static List<Order> orders(Backend b) {
        return new ArrayList<>(b.services.orders.values());
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Blocks until the payer has started UnionPay's PayActivity, builds it from that intent and
     * hands its result back to the payer. With no input from UnionPay, the payer then shows the
     * cancel toast, as the tests assert.
     */
    static void unionPayAnswers(android.app.Activity payer) throws InterruptedException {
        Intent union = nextIntent(com.unionpay.uppay.PayActivity.class);
        answer(Robolectric.buildActivity(com.unionpay.uppay.PayActivity.class, union).setup().get(), payer, union);
    }

    /** Job 15: another user's profile leads to her empty gift list, which links to the gifts; one paid by Alipay or UnionPay stays unsent; once paid it arrives. */
    @Test
    public void giftIsChosenAndPaidButStaysUnsentUntilPaid() throws Exception {
        Backend b = TestServers.start();
        int me = TestServers.newDeviceAccount(), her = account();
        // These statics are cleared so the wait after startMain only passes once this run has
        // loaded both, not on values left by an earlier test in the same process.
        DataLoader.activity = null;
        DataLoader.gifts = null;
        // Added at the end of the backend's items, the nameless-price, description-free gift is
        // read at position 3 by the list below.
        ItemBeen free = new ItemBeen();
        free.name = "小花";
        b.services.items.add(free);
        PhotoBeen photo = new PhotoBeen();
        // Her photo is set to the first item's icon URL, giving a known value to compare with the
        // URL extra GiftActivity receives.
        photo.localuri = b.services.items.get(0).iconUrl;
        b.services.accs.get(her).u.photo = photo;
        Main main = startMain();
        run(() -> DataLoader.activity != null && DataLoader.gifts != null);
        GridView people = (GridView) main.findViewById(R.id.recommend_gv);
        // The click at position 0 opens her profile only if she is the grid's first
        // recommendation, so the wait includes that check.
        run(() -> people.getAdapter() != null && people.getAdapter().getCount() > 0 && ((UserSimpleBeen) people.getAdapter().getItem(0)).getUid() == her);
        people.performItemClick(null, 0, 0);
        FrameActivity profile = next(FrameActivity.class);
        run(() -> b.services.accs.get(her).u.nick.equals(((TextView) profile.findViewById(R.id.profile_other_tv_name)).getText().toString()));
        profile.findViewById(R.id.profile_other_btn_gift).performClick();
        FrameActivity herGifts = next(FrameActivity.class);
        TextView link = (TextView) herGifts.findViewById(R.id.gift_tv_tips2);
        // Her gift list is empty, which is what makes the tips layout and its link visible.
        run(() -> herGifts.findViewById(R.id.gift_tips_lyt).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, link.getVisibility());
        Spanned text = (Spanned) link.getText();
        // The link is a ClickableSpan inside the tip text, so its onClick is called directly in
        // place of a touch.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        GiftActivity gifts = next(GiftActivity.class);
        // Joining the uid and URL extras into one string makes a mismatch in either show both
        // values.
        assertEquals(her + " " + photo.localuri, gifts.getIntent().getIntExtra("UID", 0) + " " + gifts.getIntent().getStringExtra("URL"));
        ListView list = (ListView) gifts.findViewById(R.id.gift_lv);
        run(() -> list.getAdapter() != null && list.getAdapter().getCount() == b.services.items.size());
        idle(1100);
        ItemBeen ring = b.services.items.get(2);
        // the ring's row, reused for a free gift with no description, shows neither of the ring's
        View reused = list.getAdapter().getView(2, null, list);
        list.getAdapter().getView(3, reused, list);
        // Taking the free gift back out once its row is bound leaves the items list as the ring
        // index and later checks expect.
        b.services.items.remove(free);
        // Concatenating name, message and price means any leftover ring description or price fails
        // the check, since the free gift has only a name.
        assertEquals("小花", text(reused, R.id.item_gift_tv_name) + text(reused, R.id.item_gift_tv_msg) + text(reused, R.id.item_gift_tv_price));
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        // Choosing a gift moves the pager to page 1, where the payment choices are clicked.
        assertEquals(1, ((ViewPager) gifts.findViewById(R.id.gift_viewpage)).getCurrentItem());

        int count = b.services.orders.size();
        gifts.findViewById(R.id.pay_order_alipay_lyt).performClick();
        run(() -> toast("支付失败"));
        Order o = orders(b).get(count);
        // The Alipay click made an order before it failed: a gift from me to her for the ring's id
        // and price, unpaid.
        assertTrue(o.gift && !o.paid && o.uid == me && o.to == her && o.goods == ring.id && o.amount == ring.price);
        gifts.findViewById(R.id.pay_order_bankcard_lyt).performClick();
        unionPayAnswers(gifts);
        // The UnionPay cancel keeps GiftActivity open so the user can choose again.
        assertTrue(toast("支付取消") && !gifts.isFinishing());
        assertEquals("B_TCL", orders(b).get(count + 1).payType);
        // Neither unpaid order delivered a gift.
        assertTrue(b.services.accs.get(her).gifts.isEmpty());

        // Marking the Alipay order paid in the backend is what delivers the gift, so the
        // FrameActivity built with type 13 and her uid lists exactly one.
        b.services.paid(o.id);
        ListView received = (ListView) frame(13, her).findViewById(R.id.gift_lv);
        run(() -> received.getAdapter() != null && received.getAdapter().getCount() == 1);
    }

    /** Job 16: the VIP page pays by WeChat, UnionPay, Alipay and phone card; each leaves an unpaid order and no VIP. */
    @Test
    public void shopPaysEachWayAndStaysUnpaid() throws Exception {
        Backend b = TestServers.start();
        int me = TestServers.newDeviceAccount();
        // The view tagged "16" in Main opens the shop page.
        startMain().getWindow().getDecorView().findViewWithTag("16").performClick();
        next(FrameActivity.class).findViewById(R.id.shopall_lyt_vip).performClick();
        FrameActivity vip = next(FrameActivity.class);
        vip.findViewById(R.id.shop_lyt_one).performClick();
        // The intent is kept because answer needs it to route PayActivity's result back to the VIP
        // page.
        Intent started = nextIntent(PayActivity.class);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, started).setup().get();
        // The shown price is formatted from the same string resources the VIP page uses for the
        // one-month price.
        assertEquals(vip.getString(R.string.pay_order_price, vip.getString(R.string.shopvip_1m_price)),
                ((TextView) pay.findViewById(R.id.pay_order_price)).getText().toString());

        int count = b.services.orders.size();
        pay.findViewById(R.id.pay_order_wechat_lyt).performClick();
        // WeChat only makes the order here, so the wait is on the order count.
        run(() -> b.services.orders.size() == count + 1);
        pay.findViewById(R.id.pay_order_bankcard_lyt).performClick();
        unionPayAnswers(pay);
        assertFalse(pay.isFinishing());
        pay.findViewById(R.id.pay_order_alipay_lyt).performClick();
        run(pay::isFinishing);
        // The Alipay failure finishes PayActivity with PAY_RESULT 2; handing that to the VIP page
        // shows pay_failed.
        assertEquals(2, Shadows.shadowOf(pay).getResultIntent().getIntExtra("PAY_RESULT", 0));
        answer(pay, vip, started);
        assertTrue(toast(vip.getString(R.string.pay_failed)));
        String[] ways = {"WX", "B_TCL", "ALIPAY"};
        for (int i = 0; i < 3; i++) {
            Order o = orders(b).get(count + i);
            // All three orders are for goods 8, the one-month VIP, in click order.
            assertTrue(ways[i].equals(o.payType) && o.uid == me && o.goods == 8 && !o.paid);
        }

        vip.findViewById(R.id.shop_lyt_one).performClick();
        pay = next(PayActivity.class);
        pay.findViewById(R.id.pay_order_phonecard_lyt).performClick();
        // Choosing phone card finishes PayActivity and opens PayCardActivity instead.
        assertTrue(pay.isFinishing());
        PayCardActivity card = next(PayCardActivity.class);
        View submit = card.findViewById(R.id.paycard_btn_submit);
        submit.performClick();
        // Empty fields are refused with a toast, serial number first; the card order read below
        // sits right after the three earlier ones, so these submits add none.
        assertTrue(toast("请输入序列号"));
        ((EditText) card.findViewById(R.id.paycard_edit_et_serialnumber)).setText("1234567890");
        submit.performClick();
        assertTrue(toast("请输入密码"));
        ((EditText) card.findViewById(R.id.paycard_edit_et_password)).setText("0987654321");
        submit.performClick();
        run(() -> toast("充值卡支付失败，请核对卡号和密码"));
        Order o = orders(b).get(count + 3);
        // The declined card leaves an unpaid SZX order with the serial number and keeps the card
        // screen open for another try.
        assertTrue("SZX".equals(o.payType) && "1234567890".equals(o.card) && o.goods == 8 && !card.isFinishing());
        assertEquals(0, b.services.accs.get(me).vip);
        // Neither the backend account nor the stored user gained VIP time.
        assertEquals(0, AppStore.getMyUserBeen(card).getOverdays());
    }

    /** Job 16: the shop's pages open from the mine tab and show their goods; exchange answers from the backend's balance. */
    @Test
    public void shopPagesShowTheirGoodsAndExchangeUsesTheBalance() throws Exception {
        Backend b = TestServers.start();
        int me = TestServers.newDeviceAccount();
        startMain().getWindow().getDecorView().findViewWithTag("16").performClick();
        FrameActivity shop = next(FrameActivity.class);
        // Each pair is a shop entry and a view that the page it opens must show.
        int[][] pages = {{R.id.shopall_lyt_reply, R.id.shop_lyt_trial}, {R.id.shopall_lyt_vip, R.id.shop_lyt_twelve},
                {R.id.shopall_lyt_discount, R.id.shop_lyt_twelve}};
        for (int[] p : pages) {
            shop.findViewById(p[0]).performClick();
            assertEquals(View.VISIBLE, next(FrameActivity.class).findViewById(p[1]).getVisibility());
        }
        shop.findViewById(R.id.shop_iv_banner).performClick();
        TextView fees = (TextView) next(FrameActivity.class).findViewById(R.id.callfee_tv_content);
        // The banner opens the call-fee page, whose text must include the twelve-month discount
        // price.
        assertTrue(fees.getText().toString().contains(shop.getString(R.string.shopdiscount_12m_price)));

        FrameActivity exchange = frame(20, 0);
        exchange.findViewById(R.id.shop_lyt_one).performClick();
        // A new account's bean balance is too low, so the first exchange is refused.
        run(() -> toast("金豆余额不足"));
        b.services.accs.get(me).beans = 150;
        exchange.findViewById(R.id.shop_lyt_one).performClick();
        run(exchange::isFinishing);
        assertTrue(toast("兑换成功"));
        // Starting from 150 beans and ending at 50, the exchange under shop_lyt_one cost 100.
        assertEquals(50, b.services.accs.get(me).beans);
    }
}
