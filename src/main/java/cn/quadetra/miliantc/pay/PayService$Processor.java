/*
 * Binds an Iface implementation to the three PayService handlers; TBaseProcessor reads each
 * incoming call's name and runs the handler stored under it.
 */
package cn.quadetra.miliantc.pay;

import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseProcessor;

/**
 * Serves PayService calls to an Iface.
 */
public class PayService$Processor<I extends PayService$Iface> extends TBaseProcessor<I> {
    public PayService$Processor(I iface) {
        super(iface, getProcessMap(new HashMap<String, ProcessFunction<I, ? extends TBase>>()));
    }

    private static <I extends PayService$Iface> Map<String, ProcessFunction<I, ? extends TBase>> getProcessMap(Map<String, ProcessFunction<I, ? extends TBase>> processMap) {
        // Keys must be the exact method names that clients send; a name missing from the map gets
        // an unknown-method error reply.
        processMap.put("generateOrderGift", new PayService$Processor$generateOrderGift<I>());
        processMap.put("getVipInfo", new PayService$Processor$getVipInfo<I>());
        processMap.put("generateOrder", new PayService$Processor$generateOrder<I>());
        return processMap;
    }
}
