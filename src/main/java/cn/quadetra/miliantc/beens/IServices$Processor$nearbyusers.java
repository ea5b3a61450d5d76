/*
 * Serves nearbyusers, whose request is a single GearchBeen; getResult passes it to the Iface and
 * stores the returned list of UserSimpleBeen for the reply.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$nearbyusers<I extends IServices$Iface> extends ProcessFunction<I, IServices$nearbyusers_args> {
    public IServices$Processor$nearbyusers() {
        super("nearbyusers");
    }

    /**
     * Blank args per request; the server fills gearchBeen from the incoming message.
     */
    public IServices$nearbyusers_args getEmptyArgsInstance() {
        return new IServices$nearbyusers_args();
    }

    protected boolean isOneway() {
        return false;
    }

    public IServices$nearbyusers_result getResult(I iface, IServices$nearbyusers_args args) throws TException {
        IServices$nearbyusers_result result = new IServices$nearbyusers_result();
        result.success = iface.nearbyusers(args.gearchBeen);
        return result;
    }
}
