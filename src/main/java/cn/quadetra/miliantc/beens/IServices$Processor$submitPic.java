/*
 * Serves the Thrift call submitPic by forwarding session, pid and state from the decoded args to
 * the handler and returning its value in the result's success field.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$submitPic<I extends IServices$Iface> extends ProcessFunction<I, IServices$submitPic_args> {
      public IServices$Processor$submitPic() {
        super("submitPic");
      }

      /**
       * Each request gets its own args object, so fields from earlier calls never leak in.
       */
      public IServices$submitPic_args getEmptyArgsInstance() {
        return new IServices$submitPic_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public IServices$submitPic_result getResult(I iface, IServices$submitPic_args args) throws TException {
        IServices$submitPic_result result = new IServices$submitPic_result();
        result.success = iface.submitPic(args.session, args.pid, args.state);
        return result;
      }
    }
