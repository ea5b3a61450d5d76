/*
 * Client side of PayService over Apache Thrift: each public method is a blocking round trip that
 * calls its send_ method and then its recv_ method on the same protocol. send_ packs the
 * parameters into an args struct, and sendBase writes it as a call named after the method; recv_
 * reads the reply into a result struct and returns its success value. Because recv_ reads whatever
 * message comes next, a send_ used on its own must be followed by its matching recv_ before
 * another call is sent.
 */
package cn.quadetra.miliantc.pay;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

/**
 * Blocking client of PayService; one instance serves one thread at a time.
 */
public class PayService$Client extends TServiceClient implements PayService$Iface {
    /**
     * One protocol serves both for writing calls and for reading replies, so both go over its
     * single transport.
     */
    public PayService$Client(TProtocol prot) {
        super(prot, prot);
    }

    public PayResult generateOrderGift(int appId, long userId, long toUserId, int giftId, String payType, String channelId, String ext1, String ext2, String ext3, String md5Sign) throws TException {
        send_generateOrderGift(appId, userId, toUserId, giftId, payType, channelId, ext1, ext2, ext3, md5Sign);
        return recv_generateOrderGift();
    }

    public void send_generateOrderGift(int appId, long userId, long toUserId, int giftId, String payType, String channelId, String ext1, String ext2, String ext3, String md5Sign) throws TException {
        PayService$generateOrderGift_args args = new PayService$generateOrderGift_args();
        // Every parameter is set, null strings included; the args scheme then leaves a null string
        // out of the call instead of writing it.
        args.setAppId(appId);
        args.setUserId(userId);
        args.setToUserId(toUserId);
        args.setGiftId(giftId);
        args.setPayType(payType);
        args.setChannelId(channelId);
        args.setExt1(ext1);
        args.setExt2(ext2);
        args.setExt3(ext3);
        args.setMd5Sign(md5Sign);
        // The name must equal the key in PayService$Processor's map, since the server picks the
        // handler by it.
        sendBase("generateOrderGift", args);
    }

    public PayResult recv_generateOrderGift() throws TException {
        PayService$generateOrderGift_result result = new PayService$generateOrderGift_result();
        // receiveBase reads the reply, and throws a TApplicationException instead when the server
        // answered with an error or with an unexpected sequence id.
        receiveBase(result, "generateOrderGift");
        if (result.isSetSuccess()) {
            return result.success;
        }
        // An unset success means the reply carried no PayResult; this is reported as
        // MISSING_RESULT rather than returned as null.
        throw new TApplicationException(TApplicationException.MISSING_RESULT, "generateOrderGift failed: unknown result");
    }

    public PayResult getVipInfo(int uid, int type, String ver, String sign) throws TException {
        send_getVipInfo(uid, type, ver, sign);
        return recv_getVipInfo();
    }

    public void send_getVipInfo(int uid, int type, String ver, String sign) throws TException {
        PayService$getVipInfo_args args = new PayService$getVipInfo_args();
        args.setUid(uid);
        args.setType(type);
        args.setVer(ver);
        args.setSign(sign);
        sendBase("getVipInfo", args);
    }

    public PayResult recv_getVipInfo() throws TException {
        PayService$getVipInfo_result result = new PayService$getVipInfo_result();
        receiveBase(result, "getVipInfo");
        if (result.isSetSuccess()) {
            return result.success;
        }
        throw new TApplicationException(TApplicationException.MISSING_RESULT, "getVipInfo failed: unknown result");
    }

    public PayResult generateOrder(int uid, int type, String descName, int count, String ver, String mac, String extra1, String extra2, String extra3, String sign) throws TException {
        send_generateOrder(uid, type, descName, count, ver, mac, extra1, extra2, extra3, sign);
        return recv_generateOrder();
    }

    public void send_generateOrder(int uid, int type, String descName, int count, String ver, String mac, String extra1, String extra2, String extra3, String sign) throws TException {
        PayService$generateOrder_args args = new PayService$generateOrder_args();
        args.setUid(uid);
        args.setType(type);
        args.setDescName(descName);
        args.setCount(count);
        args.setVer(ver);
        args.setMac(mac);
        args.setExtra1(extra1);
        args.setExtra2(extra2);
        args.setExtra3(extra3);
        args.setSign(sign);
        sendBase("generateOrder", args);
    }

    public PayResult recv_generateOrder() throws TException {
        PayService$generateOrder_result result = new PayService$generateOrder_result();
        receiveBase(result, "generateOrder");
        if (result.isSetSuccess()) {
            return result.success;
        }
        throw new TApplicationException(TApplicationException.MISSING_RESULT, "generateOrder failed: unknown result");
    }
}
