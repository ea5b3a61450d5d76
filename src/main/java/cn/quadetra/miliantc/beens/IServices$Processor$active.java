/*
 * Serves the active call: a blank IServices$active_args receives the decoded request, and
 * getResult passes its headBeen to the Iface.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$active<I extends IServices$Iface> extends ProcessFunction<I, IServices$active_args> {
    public IServices$Processor$active() {
        super("active");
    }

    public IServices$active_args getEmptyArgsInstance() {
        return new IServices$active_args();
    }

    protected boolean isOneway() {
        return false;
    }

    public IServices$active_result getResult(I iface, IServices$active_args args) throws TException {
        IServices$active_result result = new IServices$active_result();
        // The returned ActiveBeen goes into success unchanged; a TException from the Iface
        // propagates out of getResult before success is set.
        result.success = iface.active(args.headBeen);
        return result;
    }
}
