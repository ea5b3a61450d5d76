/*
 * Serves delPhoto: a DelPhotoBeen is the whole request. It is read into IServices$delPhoto_args,
 * passed to the Iface, and answered with the AckBeen the Iface returns.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$delPhoto<I extends IServices$Iface> extends ProcessFunction<I, IServices$delPhoto_args> {
    public IServices$Processor$delPhoto() {
        super("delPhoto");
    }

    public IServices$delPhoto_args getEmptyArgsInstance() {
        return new IServices$delPhoto_args();
    }

    protected boolean isOneway() {
        return false;
    }

    public IServices$delPhoto_result getResult(I iface, IServices$delPhoto_args args) throws TException {
        IServices$delPhoto_result result = new IServices$delPhoto_result();
        // An exception from the Iface leaves success unset and escapes getResult.
        result.success = iface.delPhoto(args.delPhotoBeen);
        return result;
    }
}
