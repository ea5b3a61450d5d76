package cn.quadetra.miliantc.pay;

import org.apache.thrift.TException;

/**
 * Payment calls: gift orders, goods orders and the VIP state, each answered with a PayResult.
 */
public interface PayService$Iface {
    PayResult generateOrderGift(int appId, long userId, long toUserId, int giftId, String payType, String channelId, String ext1, String ext2, String ext3, String md5Sign) throws TException;
    PayResult getVipInfo(int uid, int type, String ver, String sign) throws TException;
    PayResult generateOrder(int uid, int type, String descName, int count, String ver, String mac, String extra1, String extra2, String extra3, String sign) throws TException;
}
