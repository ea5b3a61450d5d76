/*
 * Serves the Thrift call resetPwd by forwarding the request's only field to the handler and
 * returning the handler's value in a new result object.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$resetPwd<I extends IServices$Iface> extends ProcessFunction<I, IServices$resetPwd_args> {
      public IServices$Processor$resetPwd() {
        super("resetPwd");
      }

      public IServices$resetPwd_args getEmptyArgsInstance() {
        return new IServices$resetPwd_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public IServices$resetPwd_result getResult(I iface, IServices$resetPwd_args args) throws TException {
        IServices$resetPwd_result result = new IServices$resetPwd_result();
        // Only success is set; exceptions from the handler propagate unchanged.
        result.success = iface.resetPwd(args.rp);
        return result;
      }
    }
