/*
 * Serves visitList, giving the decoded headBeen to the Iface and returning the list of VisitBeen
 * it produces inside IServices$visitList_result.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$visitList<I extends IServices$Iface> extends ProcessFunction<I, IServices$visitList_args> {
    public IServices$Processor$visitList() {
        super("visitList");
    }

    public IServices$visitList_args getEmptyArgsInstance() {
        return new IServices$visitList_args();
    }

    protected boolean isOneway() {
        return false;
    }

    public IServices$visitList_result getResult(I iface, IServices$visitList_args args) throws TException {
        IServices$visitList_result result = new IServices$visitList_result();
        // The separate visit call returns UserSimpleBeen entries, while this one returns VisitBeen
        // entries.
        result.success = iface.visitList(args.headBeen);
        return result;
    }
}
