/*
 * Serves attentions: headBeen and the short asType are read into IServices$attentions_args and
 * passed to the Iface, and the returned list of UserSimpleBeen becomes the reply.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$attentions<I extends IServices$Iface> extends ProcessFunction<I, IServices$attentions_args> {
    public IServices$Processor$attentions() {
        super("attentions");
    }

    public IServices$attentions_args getEmptyArgsInstance() {
        return new IServices$attentions_args();
    }

    protected boolean isOneway() {
        return false;
    }

    public IServices$attentions_result getResult(I iface, IServices$attentions_args args) throws TException {
        IServices$attentions_result result = new IServices$attentions_result();
        // Whatever the Iface returns, null included, is stored in success without change.
        result.success = iface.attentions(args.headBeen, args.asType);
        return result;
    }
}
