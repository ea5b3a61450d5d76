/*
 * Server-side handler for generateOrderGift: call arguments are read into a fresh struct from
 * getEmptyArgsInstance, and getResult forwards its ten fields to the Iface, keeping the PayResult
 * as success for the reply.
 */
package cn.quadetra.miliantc.pay;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class PayService$Processor$generateOrderGift<I extends PayService$Iface> extends ProcessFunction<I, PayService$generateOrderGift_args> {
    public PayService$Processor$generateOrderGift() {
        super("generateOrderGift");
    }

    public PayService$generateOrderGift_args getEmptyArgsInstance() {
        return new PayService$generateOrderGift_args();
    }

    protected boolean isOneway() {
        return false;
    }

    public PayService$generateOrderGift_result getResult(I iface, PayService$generateOrderGift_args args) throws TException {
        PayService$generateOrderGift_result result = new PayService$generateOrderGift_result();
        // Both user ids are longs, so swapping userId and toUserId here would still compile; the
        // order must follow the Iface.
        result.success = iface.generateOrderGift(args.appId, args.userId, args.toUserId, args.giftId, args.payType, args.channelId, args.ext1, args.ext2, args.ext3, args.md5Sign);
        return result;
    }
}
