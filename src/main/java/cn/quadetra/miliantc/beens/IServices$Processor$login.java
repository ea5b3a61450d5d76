/*
 * Serves login, passing the single LoginBeen from IServices$login_args to the Iface and replying
 * with the ReqLogin it returns.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$login<I extends IServices$Iface> extends ProcessFunction<I, IServices$login_args> {
    /**
     * Separate from login3; each name has its own entry in the processor map.
     */
    public IServices$Processor$login() {
        super("login");
    }

    public IServices$login_args getEmptyArgsInstance() {
        return new IServices$login_args();
    }

    protected boolean isOneway() {
        return false;
    }

    public IServices$login_result getResult(I iface, IServices$login_args args) throws TException {
        IServices$login_result result = new IServices$login_result();
        result.success = iface.login(args.loginBeen);
        return result;
    }
}
