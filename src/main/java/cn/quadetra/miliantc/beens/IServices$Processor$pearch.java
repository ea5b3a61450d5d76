/*
 * Serves the Thrift call pearch by reading its one field, pearchBeen, from the request and passing
 * it to the handler; the handler's return value is sent back in a fresh result object.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$pearch<I extends IServices$Iface> extends ProcessFunction<I, IServices$pearch_args> {
      public IServices$Processor$pearch() {
        super("pearch");
      }

      /**
       * A new object is built for each request, so no request sees another's fields.
       */
      public IServices$pearch_args getEmptyArgsInstance() {
        return new IServices$pearch_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public IServices$pearch_result getResult(I iface, IServices$pearch_args args) throws TException {
        IServices$pearch_result result = new IServices$pearch_result();
        result.success = iface.pearch(args.pearchBeen);
        return result;
      }
    }
