/*
 * Serves the activeitems call by reading the request into an IServices$activeitems_args and
 * handing both headBeen and uid to the Iface, whose list of Activeitem becomes the reply.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$activeitems<I extends IServices$Iface> extends ProcessFunction<I, IServices$activeitems_args> {
    public IServices$Processor$activeitems() {
        // The reply is sent under this name, so it must equal the map key and the client's method
        // name.
        super("activeitems");
    }

    public IServices$activeitems_args getEmptyArgsInstance() {
        return new IServices$activeitems_args();
    }

    protected boolean isOneway() {
        return false;
    }

    public IServices$activeitems_result getResult(I iface, IServices$activeitems_args args) throws TException {
        IServices$activeitems_result result = new IServices$activeitems_result();
        result.success = iface.activeitems(args.headBeen, args.uid);
        return result;
    }
}
