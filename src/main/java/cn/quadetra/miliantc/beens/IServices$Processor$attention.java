/*
 * Serves the attention call, passing the decoded headBeen, tid and aType from
 * IServices$attention_args to the Iface and keeping its AckBeen as the reply payload.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$attention<I extends IServices$Iface> extends ProcessFunction<I, IServices$attention_args> {
    public IServices$Processor$attention() {
        super("attention");
    }

    /**
     * A new args object per request keeps values from an earlier call out of this one.
     */
    public IServices$attention_args getEmptyArgsInstance() {
        return new IServices$attention_args();
    }

    protected boolean isOneway() {
        return false;
    }

    public IServices$attention_result getResult(I iface, IServices$attention_args args) throws TException {
        IServices$attention_result result = new IServices$attention_result();
        result.success = iface.attention(args.headBeen, args.tid, args.aType);
        return result;
    }
}
