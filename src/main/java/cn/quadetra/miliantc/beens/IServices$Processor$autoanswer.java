/*
 * Serves autoanswer, forwarding headBeen, the short aid and answer from IServices$autoanswer_args
 * to the Iface and carrying back the AckBeen it produces.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$autoanswer<I extends IServices$Iface> extends ProcessFunction<I, IServices$autoanswer_args> {
    public IServices$Processor$autoanswer() {
        super("autoanswer");
    }

    public IServices$autoanswer_args getEmptyArgsInstance() {
        return new IServices$autoanswer_args();
    }

    protected boolean isOneway() {
        return false;
    }

    /**
     * Each call builds its own result object, so nothing from an earlier request is left in
     * success.
     */
    public IServices$autoanswer_result getResult(I iface, IServices$autoanswer_args args) throws TException {
        IServices$autoanswer_result result = new IServices$autoanswer_result();
        result.success = iface.autoanswer(args.headBeen, args.aid, args.answer);
        return result;
    }
}
