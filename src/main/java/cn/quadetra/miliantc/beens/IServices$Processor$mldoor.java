/*
 * Serves mldoor by handing the decoded headBeen and short doortype to the Iface and wrapping the
 * AckBeen it returns in IServices$mldoor_result.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$mldoor<I extends IServices$Iface> extends ProcessFunction<I, IServices$mldoor_args> {
    public IServices$Processor$mldoor() {
        // The reply is written under this name, which the processor map also uses as its key.
        super("mldoor");
    }

    public IServices$mldoor_args getEmptyArgsInstance() {
        return new IServices$mldoor_args();
    }

    protected boolean isOneway() {
        return false;
    }

    public IServices$mldoor_result getResult(I iface, IServices$mldoor_args args) throws TException {
        IServices$mldoor_result result = new IServices$mldoor_result();
        result.success = iface.mldoor(args.headBeen, args.doortype);
        return result;
    }
}
