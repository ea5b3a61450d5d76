/*
 * Serves offon: headBeen and the shorts ooType and status come from IServices$offon_args and go to
 * the Iface, and its AckBeen is sent back.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$offon<I extends IServices$Iface> extends ProcessFunction<I, IServices$offon_args> {
    public IServices$Processor$offon() {
        super("offon");
    }

    public IServices$offon_args getEmptyArgsInstance() {
        return new IServices$offon_args();
    }

    /**
     * Not oneway, so the client waits for the AckBeen.
     */
    protected boolean isOneway() {
        return false;
    }

    public IServices$offon_result getResult(I iface, IServices$offon_args args) throws TException {
        IServices$offon_result result = new IServices$offon_result();
        result.success = iface.offon(args.headBeen, args.ooType, args.status);
        return result;
    }
}
