/*
 * Serves the Thrift call rethi: its one decoded field goes straight to the handler, and the return
 * value is placed in success for the reply.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$rethi<I extends IServices$Iface> extends ProcessFunction<I, IServices$rethi_args> {
      public IServices$Processor$rethi() {
        super("rethi");
      }

      /**
       * A new object is built for each request, so no field survives from a previous call.
       */
      public IServices$rethi_args getEmptyArgsInstance() {
        return new IServices$rethi_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public IServices$rethi_result getResult(I iface, IServices$rethi_args args) throws TException {
        IServices$rethi_result result = new IServices$rethi_result();
        result.success = iface.rethi(args.rh);
        return result;
      }
    }
