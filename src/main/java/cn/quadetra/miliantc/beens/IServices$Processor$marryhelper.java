/*
 * Serves marryhelper, where a Marryhelper struct travels both ways. The request's mh, together
 * with headBeen and mhType, goes to the Iface, and the Marryhelper it returns is the reply.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$marryhelper<I extends IServices$Iface> extends ProcessFunction<I, IServices$marryhelper_args> {
    public IServices$Processor$marryhelper() {
        super("marryhelper");
    }

    public IServices$marryhelper_args getEmptyArgsInstance() {
        return new IServices$marryhelper_args();
    }

    protected boolean isOneway() {
        return false;
    }

    public IServices$marryhelper_result getResult(I iface, IServices$marryhelper_args args) throws TException {
        IServices$marryhelper_result result = new IServices$marryhelper_result();
        // The returned object is stored as is; whether it is the same instance as args.mh depends
        // on the Iface.
        result.success = iface.marryhelper(args.headBeen, args.mh, args.mhType);
        return result;
    }
}
