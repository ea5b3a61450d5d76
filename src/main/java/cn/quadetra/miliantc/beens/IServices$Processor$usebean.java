/*
 * Serves the Thrift call usebean by passing headBeen and tid, the same pair quickAnswer takes, to
 * the handler and returning its value as success.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$usebean<I extends IServices$Iface> extends ProcessFunction<I, IServices$usebean_args> {
      public IServices$Processor$usebean() {
        super("usebean");
      }

      public IServices$usebean_args getEmptyArgsInstance() {
        return new IServices$usebean_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public IServices$usebean_result getResult(I iface, IServices$usebean_args args) throws TException {
        IServices$usebean_result result = new IServices$usebean_result();
        // An exception from the handler is not caught and leaves getResult unchanged.
        result.success = iface.usebean(args.headBeen, args.tid);
        return result;
      }
    }
