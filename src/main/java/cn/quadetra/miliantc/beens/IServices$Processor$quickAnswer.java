/*
 * Serves the Thrift call quickAnswer: headBeen and tid come from the decoded args and go to the
 * handler, and its return value is placed in success for the reply.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$quickAnswer<I extends IServices$Iface> extends ProcessFunction<I, IServices$quickAnswer_args> {
      public IServices$Processor$quickAnswer() {
        super("quickAnswer");
      }

      public IServices$quickAnswer_args getEmptyArgsInstance() {
        return new IServices$quickAnswer_args();
      }

      /**
       * Returning false makes the inherited step reply once getResult returns.
       */
      protected boolean isOneway() {
        return false;
      }

      public IServices$quickAnswer_result getResult(I iface, IServices$quickAnswer_args args) throws TException {
        IServices$quickAnswer_result result = new IServices$quickAnswer_result();
        result.success = iface.quickAnswer(args.headBeen, args.tid);
        return result;
      }
    }
