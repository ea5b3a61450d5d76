/*
 * Serves impeach, whose request is one ImpeachBeen. The ImpeachBeen is read into
 * IServices$impeach_args and given to the Iface, and the AckBeen returned becomes the reply.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$impeach<I extends IServices$Iface> extends ProcessFunction<I, IServices$impeach_args> {
    public IServices$Processor$impeach() {
        super("impeach");
    }

    public IServices$impeach_args getEmptyArgsInstance() {
        return new IServices$impeach_args();
    }

    /**
     * Not oneway, so the AckBeen is written back to the caller.
     */
    protected boolean isOneway() {
        return false;
    }

    public IServices$impeach_result getResult(I iface, IServices$impeach_args args) throws TException {
        IServices$impeach_result result = new IServices$impeach_result();
        result.success = iface.impeach(args.impeachBeen);
        return result;
    }
}
