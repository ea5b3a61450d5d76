/*
 * Feeds each billing answer straight into PayActivity or the WeChat entry activity and checks the
 * toast, the PAY_RESULT it finishes with and, for a paid Alipay answer, the VIP time stored for
 * the user. pay builds PayActivity from the extras the shop screens would send, so the tests can
 * skip those screens and start at payment.
 */
package cn.quadetra.miliantc.app;

import static cn.quadetra.miliantc.ShopScreens.*;
import static cn.quadetra.miliantc.TestServers.account;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import backend.Backend;
import backend.Services;

import cn.quadetra.miliantc.PayActivity;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.TestServers;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.wxapi.WXPayEntryActivity;

import com.tencent.mm.sdk.modelbase.BaseResp;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopRulesTest {

    static PayActivity pay(int goodId, int uid) {
        // PRICE 5 is the amount the resulting order must carry, as the check on o.amount below
        // shows.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("GOOD_ID", goodId).putExtra("UID", uid).putExtra("PRICE", 5);
        return Robolectric.buildActivity(PayActivity.class, i).setup().get();
    }

    static int result(Activity a) {
        return shadowOf(a).getResultIntent().getIntExtra("PAY_RESULT", 0);
    }

    static String lastOrderId(Backend b) {
        // The last id in the orders map's key order is taken as the order just made, which relies
        // on insertion order.
        return new ArrayList<>(b.services.orders.keySet()).get(b.services.orders.size() - 1);
    }

    static void wechat(int errCode) {
        BaseResp resp = new BaseResp() {
            public int getType() {
                // Only errCode varies between the WeChat answers sent; the type is fixed at 5.
                return 5;
            }
        };
        resp.errCode = errCode;
        // A fresh entry activity is built for each answer and given the response directly.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
    }

    /** Each billing answer (UnionPay, Alipay, WeChat) reaches its outcome; a paid one reads the VIP time into the stored user. */
    @Test
    public void eachPaymentAnswerReachesItsOutcome() throws Exception {
        Backend b = TestServers.start();
        TestServers.newDeviceAccount();
        int her = account();
        startMain();

        PayActivity contact = pay(100002, her);
        contact.findViewById(R.id.pay_order_bankcard_lyt).performClick();
        // Waits until the bankcard click has started UnionPay; its answers are then delivered by
        // hand.
        nextIntent(com.unionpay.uppay.PayActivity.class);
        String[][] answers = {{"cancel", "支付取消"}, {"fail", "支付失败"}, {"success", "购买成功"}};
        for (String[] a : answers) {
            // Each UnionPay answer arrives as request code 10 with a pay_result extra, and each
            // maps to its own toast.
            contact.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("pay_result", a[0]));
            assertTrue(toast(a[1]));
        }
        // The last answer, success, is the one PAY_RESULT keeps: 1.
        assertEquals(1, result(contact));
        Services.Order o = b.services.orders.get(lastOrderId(b));
        assertEquals(her, o.to);
        assertEquals(5, o.amount);

        PayActivity vip = pay(8, 0);
        vip.findViewById(R.id.pay_order_alipay_lyt).performClick();
        run(vip::isFinishing);
        assertEquals(2, result(vip));
        String id = lastOrderId(b);
        b.services.paid(id);
        PayActivity paid = pay(8, 0);
        // The order is marked paid first, then the handler gets message 1 with a success result
        // carrying that order's id as out_trade_no.
        Message.obtain(((PaySupport) paid).handler, 1, "resultStatus={9000};memo={};result={out_trade_no=\"" + id + "\"&total_fee=8}").sendToTarget();
        run(paid::isFinishing);
        assertEquals(1, result(paid));
        UserBeen user = AppStore.getMyUserBeen(paid);
        // After the paid answer the stored user reads 30 days left and has a VIP end time.
        assertEquals(30, user.getOverdays());
        assertNotNull(user.vipendtime);

        PayActivity wx = pay(8, 0);
        int orders = b.services.orders.size();
        wx.findViewById(R.id.pay_order_wechat_lyt).performClick();
        run(() -> b.services.orders.size() == orders + 1);
        wechat(-2);
        assertTrue(toast("支付取消"));
        // A WeChat cancel only toasts and leaves PayActivity open, while errCode 0 finishes it
        // with PAY_RESULT 1.
        assertFalse(wx.isFinishing());
        wechat(0);
        run(wx::isFinishing);
        assertEquals(1, result(wx));
    }
}
