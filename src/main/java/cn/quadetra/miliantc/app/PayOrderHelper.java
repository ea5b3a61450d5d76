/*
 * Signs payment requests and sends them to the pay service through TClient's pay client. Each
 * method joins its arguments with "#", appends the optional extras only when non-empty, adds the
 * fixed salt suffix and hashes the string with Encoder.encode. The hash goes to the server as the
 * sign argument. Each method returns the server's PayResult, or null when the call throws.
 */
package cn.quadetra.miliantc.app;

import android.text.TextUtils;

import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.pay.PayResult;
import cn.quadetra.miliantc.log.Encoder;

import org.apache.thrift.TException;

public class PayOrderHelper {

    /**
     * 生成礼品订单
     */
    public static PayResult generateGiftOrder(int uid, int toUId, int type, int count, String fromNick
            ,String ver, String extra1, String extra2, String extra3) {
        // For example, uid 5, toUId 7, type 1, count 2, nick "a", ver "1.0" and only extra2 "x"
        // set gives "5#7#1#2#a#1.0#x#" followed by the salt, before encoding.
        String sign = uid + "#" + toUId + "#" + type + "#" + count + "#" + fromNick + "#" + ver ;
        // An empty or null extra adds no field to the sign but is still passed to the server as an
        // argument.
        if (!TextUtils.isEmpty(extra1)) {
            sign = sign + "#" + extra1;
        }
        if (!TextUtils.isEmpty(extra2)) {
            sign = sign + "#" + extra2;
        }
        if (!TextUtils.isEmpty(extra3)) {
            sign = sign + "#" + extra3;
        }
        sign = sign + "#YOUR_SIGN_SALT";
        sign = Encoder.encode(sign);

        PayResult result = null;
        try {
            result = TClient.getPayClient().generateOrderGift(uid, toUId, type, count, fromNick, ver, extra1, extra2, extra3, sign);
        } catch (TException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static PayResult queryVipInfo(int uid, int type, String ver) {
        // No extras take part here; for example, uid 5, type 1 and ver "1.0" gives "5#1#1.0#"
        // followed by the salt.
        String sign = uid + "#" + type + "#" + ver + "#YOUR_SIGN_SALT";
        sign = Encoder.encode(sign);

        PayResult result = null;
        try {
            result = TClient.getPayClient().getVipInfo(uid, type, ver, sign);
        } catch (TException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static PayResult generateOrder(int uid, int type, String descName, int count,String ver,String mac, String extra1, String extra2, String extra3) {

        // mac comes right after ver and before the optional extras, matching the argument order of
        // the server call.
        String sign = uid + "#" + type + "#" + descName + "#" + count + "#" +ver + "#" +mac;

                if (!TextUtils.isEmpty(extra1)) {
                    sign = sign + "#" + extra1;
                }

                if (!TextUtils.isEmpty(extra2)) {
                    sign = sign + "#" + extra2;
                }
                if (!TextUtils.isEmpty(extra3)) {
            sign = sign + "#" + extra3;
        }
        sign = sign + "#" + "YOUR_SIGN_SALT";
        sign = Encoder.encode(sign);

        PayResult result = null;
        try {
            result = TClient.getPayClient().generateOrder(uid, type, descName, count, ver,mac, extra1, extra2, extra3, sign);
        } catch (TException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
