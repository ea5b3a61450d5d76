/*
 * Server side of rrp1: the call is decoded into a fresh rrp1_args, getResult passes its report to
 * the Iface, and the returned ReportRes is stored as success.
 */
package cn.quadetra.miliantc.pay;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class ReportService$Processor$rrp1<I extends ReportService$Iface> extends ProcessFunction<I, ReportService$rrp1_args> {
    public ReportService$Processor$rrp1() {
        super("rrp1");
    }

    public ReportService$rrp1_args getEmptyArgsInstance() {
        return new ReportService$rrp1_args();
    }

    /**
     * Not one-way, so a reply is written back to the client.
     */
    protected boolean isOneway() {
        return false;
    }

    public ReportService$rrp1_result getResult(I iface, ReportService$rrp1_args args) throws TException {
        ReportService$rrp1_result result = new ReportService$rrp1_result();
        result.success = iface.rrp1(args.report);
        return result;
    }
}
