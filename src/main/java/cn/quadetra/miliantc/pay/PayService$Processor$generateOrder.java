/*
 * Server-side handler for generateOrder: the processor fills a fresh args struct from
 * getEmptyArgsInstance, then getResult passes its ten fields to the Iface in parameter order and
 * stores the returned PayResult as success for the reply.
 */
package cn.quadetra.miliantc.pay;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class PayService$Processor$generateOrder<I extends PayService$Iface> extends ProcessFunction<I, PayService$generateOrder_args> {
    public PayService$Processor$generateOrder() {
        super("generateOrder");
    }

    public PayService$generateOrder_args getEmptyArgsInstance() {
        return new PayService$generateOrder_args();
    }

    /**
     * Not one-way, so the server writes a reply to each call.
     */
    protected boolean isOneway() {
        return false;
    }

    public PayService$generateOrder_result getResult(I iface, PayService$generateOrder_args args) throws TException {
        PayService$generateOrder_result result = new PayService$generateOrder_result();
        result.success = iface.generateOrder(args.uid, args.type, args.descName, args.count, args.ver, args.mac, args.extra1, args.extra2, args.extra3, args.sign);
        return result;
    }
}
