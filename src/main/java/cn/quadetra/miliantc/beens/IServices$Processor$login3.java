/*
 * Serves login3, which takes a Login3Been instead of a LoginBeen but, like login, answers with a
 * ReqLogin stored in IServices$login3_result.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$login3<I extends IServices$Iface> extends ProcessFunction<I, IServices$login3_args> {
    public IServices$Processor$login3() {
        super("login3");
    }

    public IServices$login3_args getEmptyArgsInstance() {
        return new IServices$login3_args();
    }

    protected boolean isOneway() {
        return false;
    }

    public IServices$login3_result getResult(I iface, IServices$login3_args args) throws TException {
        IServices$login3_result result = new IServices$login3_result();
        // Only success is set here; a TException from the Iface leaves getResult without returning
        // a result.
        result.success = iface.login3(args.login3Been);
        return result;
    }
}
