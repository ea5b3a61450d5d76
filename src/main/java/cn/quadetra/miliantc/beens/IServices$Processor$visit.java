/*
 * Serves the Thrift call visit, whose only argument, headBeen, goes from the decoded args to the
 * handler; the return value becomes the reply's success field.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$visit<I extends IServices$Iface> extends ProcessFunction<I, IServices$visit_args> {
      public IServices$Processor$visit() {
        super("visit");
      }

      public IServices$visit_args getEmptyArgsInstance() {
        return new IServices$visit_args();
      }

      /**
       * Returning false makes the inherited step reply after each call.
       */
      protected boolean isOneway() {
        return false;
      }

      public IServices$visit_result getResult(I iface, IServices$visit_args args) throws TException {
        IServices$visit_result result = new IServices$visit_result();
        result.success = iface.visit(args.headBeen);
        return result;
      }
    }
