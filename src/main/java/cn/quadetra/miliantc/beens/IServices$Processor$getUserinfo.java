/*
 * Serves getUserinfo: headBeen and a separate uid are read into IServices$getUserinfo_args and
 * passed to the Iface, whose UserBeen becomes success in the reply.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$getUserinfo<I extends IServices$Iface> extends ProcessFunction<I, IServices$getUserinfo_args> {
    public IServices$Processor$getUserinfo() {
        // Must be spelled the same as the getUserinfo key registered in IServices$Processor, since
        // the reply is named with it.
        super("getUserinfo");
    }

    public IServices$getUserinfo_args getEmptyArgsInstance() {
        return new IServices$getUserinfo_args();
    }

    protected boolean isOneway() {
        return false;
    }

    public IServices$getUserinfo_result getResult(I iface, IServices$getUserinfo_args args) throws TException {
        IServices$getUserinfo_result result = new IServices$getUserinfo_result();
        result.success = iface.getUserinfo(args.headBeen, args.uid);
        return result;
    }
}
