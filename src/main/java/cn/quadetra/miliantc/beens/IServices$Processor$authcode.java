/*
 * Serves authcode by handing the decoded headBeen, mobile and code to the Iface and wrapping the
 * AckBeen it returns in an IServices$authcode_result.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$authcode<I extends IServices$Iface> extends ProcessFunction<I, IServices$authcode_args> {
    public IServices$Processor$authcode() {
        super("authcode");
    }

    public IServices$authcode_args getEmptyArgsInstance() {
        return new IServices$authcode_args();
    }

    /**
     * Since this is not oneway, the client blocks until the reply carrying the AckBeen arrives.
     */
    protected boolean isOneway() {
        return false;
    }

    public IServices$authcode_result getResult(I iface, IServices$authcode_args args) throws TException {
        IServices$authcode_result result = new IServices$authcode_result();
        result.success = iface.authcode(args.headBeen, args.mobile, args.code);
        return result;
    }
}
