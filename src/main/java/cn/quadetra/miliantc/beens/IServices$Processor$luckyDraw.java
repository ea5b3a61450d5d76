/*
 * Serves luckyDraw: headBeen and the shorts type and extra are read into IServices$luckyDraw_args
 * and passed to the Iface, and its LuckyDraw is returned as success.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$luckyDraw<I extends IServices$Iface> extends ProcessFunction<I, IServices$luckyDraw_args> {
    public IServices$Processor$luckyDraw() {
        super("luckyDraw");
    }

    /**
     * The server decodes the request into this blank instance, one per call.
     */
    public IServices$luckyDraw_args getEmptyArgsInstance() {
        return new IServices$luckyDraw_args();
    }

    protected boolean isOneway() {
        return false;
    }

    public IServices$luckyDraw_result getResult(I iface, IServices$luckyDraw_args args) throws TException {
        IServices$luckyDraw_result result = new IServices$luckyDraw_result();
        result.success = iface.luckyDraw(args.headBeen, args.type, args.extra);
        return result;
    }
}
