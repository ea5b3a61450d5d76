/*
 * TBaseProcessor picks the handler by the method name in the incoming message, and the map built
 * here holds only "rrp1".
 */
package cn.quadetra.miliantc.pay;

import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseProcessor;

/**
 * Serves ReportService calls to an Iface.
 */
public class ReportService$Processor<I extends ReportService$Iface> extends TBaseProcessor<I> {
    public ReportService$Processor(I iface) {
        super(iface, getProcessMap(new HashMap<String, ProcessFunction<I, ? extends TBase>>()));
    }

    private static <I extends ReportService$Iface> Map<String, ProcessFunction<I, ? extends TBase>> getProcessMap(Map<String, ProcessFunction<I, ? extends TBase>> processMap) {
        // The key must equal the name the client sends.
        processMap.put("rrp1", new ReportService$Processor$rrp1<I>());
        return processMap;
    }
}
