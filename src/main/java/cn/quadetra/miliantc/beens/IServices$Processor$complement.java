/*
 * Serves complement, whose only argument is a Userinfo struct rather than a HeadBeen; getResult
 * passes it to the Iface and stores the AckBeen reply.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$complement<I extends IServices$Iface> extends ProcessFunction<I, IServices$complement_args> {
    public IServices$Processor$complement() {
        super("complement");
    }

    /**
     * The processor reads the request into this empty instance before getResult runs.
     */
    public IServices$complement_args getEmptyArgsInstance() {
        return new IServices$complement_args();
    }

    protected boolean isOneway() {
        return false;
    }

    public IServices$complement_result getResult(I iface, IServices$complement_args args) throws TException {
        IServices$complement_result result = new IServices$complement_result();
        result.success = iface.complement(args.userinfo);
        return result;
    }
}
