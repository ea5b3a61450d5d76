/*
 * Serves itemList: the decoded headBeen and short id go to the Iface, and the list of ItemBeen it
 * returns is placed in IServices$itemList_result.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$itemList<I extends IServices$Iface> extends ProcessFunction<I, IServices$itemList_args> {
    public IServices$Processor$itemList() {
        super("itemList");
    }

    public IServices$itemList_args getEmptyArgsInstance() {
        return new IServices$itemList_args();
    }

    protected boolean isOneway() {
        return false;
    }

    public IServices$itemList_result getResult(I iface, IServices$itemList_args args) throws TException {
        IServices$itemList_result result = new IServices$itemList_result();
        // The list is stored by reference, and the reply is written from this same result object.
        result.success = iface.itemList(args.headBeen, args.id);
        return result;
    }
}
