/*
 * Serves groupsend, forwarding headBeen plus the shorts sendType and msgid from
 * IServices$groupsend_args to the Iface and returning its AckBeen in the result.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$groupsend<I extends IServices$Iface> extends ProcessFunction<I, IServices$groupsend_args> {
    public IServices$Processor$groupsend() {
        super("groupsend");
    }

    /**
     * One fresh args object per request; the server decodes the incoming fields into it.
     */
    public IServices$groupsend_args getEmptyArgsInstance() {
        return new IServices$groupsend_args();
    }

    protected boolean isOneway() {
        return false;
    }

    public IServices$groupsend_result getResult(I iface, IServices$groupsend_args args) throws TException {
        IServices$groupsend_result result = new IServices$groupsend_result();
        result.success = iface.groupsend(args.headBeen, args.sendType, args.msgid);
        return result;
    }
}
