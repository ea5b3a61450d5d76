/*
 * Serves feedback, taking a single FeedbackBeen from IServices$feedback_args, handing it to the
 * Iface, and wrapping the AckBeen it returns for the reply.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$feedback<I extends IServices$Iface> extends ProcessFunction<I, IServices$feedback_args> {
    public IServices$Processor$feedback() {
        super("feedback");
    }

    public IServices$feedback_args getEmptyArgsInstance() {
        return new IServices$feedback_args();
    }

    /**
     * false tells the server to write the result back as a reply message.
     */
    protected boolean isOneway() {
        return false;
    }

    public IServices$feedback_result getResult(I iface, IServices$feedback_args args) throws TException {
        IServices$feedback_result result = new IServices$feedback_result();
        result.success = iface.feedback(args.feedbackBeen);
        return result;
    }
}
