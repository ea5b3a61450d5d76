/*
 * Serves luckyDrawList, forwarding headBeen and the short type from IServices$luckyDrawList_args
 * to the Iface and wrapping the LuckyDrawUsers it returns for the reply.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$luckyDrawList<I extends IServices$Iface> extends ProcessFunction<I, IServices$luckyDrawList_args> {
    public IServices$Processor$luckyDrawList() {
        super("luckyDrawList");
    }

    public IServices$luckyDrawList_args getEmptyArgsInstance() {
        return new IServices$luckyDrawList_args();
    }

    /**
     * false makes the server follow the call with a reply message that holds the LuckyDrawUsers.
     */
    protected boolean isOneway() {
        return false;
    }

    public IServices$luckyDrawList_result getResult(I iface, IServices$luckyDrawList_args args) throws TException {
        IServices$luckyDrawList_result result = new IServices$luckyDrawList_result();
        result.success = iface.luckyDrawList(args.headBeen, args.type);
        return result;
    }
}
