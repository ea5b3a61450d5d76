/*
 * Serves authmobile: the request's headBeen and mobile arrive in IServices$authmobile_args and go
 * to the Iface, and its AckBeen is returned inside IServices$authmobile_result.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$authmobile<I extends IServices$Iface> extends ProcessFunction<I, IServices$authmobile_args> {
    public IServices$Processor$authmobile() {
        // This string is the method name written on the reply, so it must match the map key in
        // IServices$Processor.
        super("authmobile");
    }

    public IServices$authmobile_args getEmptyArgsInstance() {
        return new IServices$authmobile_args();
    }

    protected boolean isOneway() {
        return false;
    }

    public IServices$authmobile_result getResult(I iface, IServices$authmobile_args args) throws TException {
        IServices$authmobile_result result = new IServices$authmobile_result();
        result.success = iface.authmobile(args.headBeen, args.mobile);
        return result;
    }
}
