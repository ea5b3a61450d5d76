/*
 * Serves getVipInfo: arguments arrive in a fresh struct from getEmptyArgsInstance, and getResult
 * hands uid, type, ver and sign to the Iface, wrapping its PayResult as success. Not one-way, so
 * each call gets a reply.
 */
package cn.quadetra.miliantc.pay;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class PayService$Processor$getVipInfo<I extends PayService$Iface> extends ProcessFunction<I, PayService$getVipInfo_args> {
    public PayService$Processor$getVipInfo() {
        super("getVipInfo");
    }

    public PayService$getVipInfo_args getEmptyArgsInstance() {
        return new PayService$getVipInfo_args();
    }

    protected boolean isOneway() {
        return false;
    }

    public PayService$getVipInfo_result getResult(I iface, PayService$getVipInfo_args args) throws TException {
        PayService$getVipInfo_result result = new PayService$getVipInfo_result();
        result.success = iface.getVipInfo(args.uid, args.type, args.ver, args.sign);
        return result;
    }
}
