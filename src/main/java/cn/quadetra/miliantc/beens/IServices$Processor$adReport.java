/*
 * Serves adReport: the decoded IServices$adReport_args supplies headBeen, adid and rtype to the
 * Iface, and the AckBeen it returns is stored for the reply.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$adReport<I extends IServices$Iface> extends ProcessFunction<I, IServices$adReport_args> {
    public IServices$Processor$adReport() {
        super("adReport");
    }

    public IServices$adReport_args getEmptyArgsInstance() {
        return new IServices$adReport_args();
    }

    /**
     * Returning false means the server writes a reply message after the call.
     */
    protected boolean isOneway() {
        return false;
    }

    public IServices$adReport_result getResult(I iface, IServices$adReport_args args) throws TException {
        IServices$adReport_result result = new IServices$adReport_result();
        result.success = iface.adReport(args.headBeen, args.adid, args.rtype);
        return result;
    }
}
