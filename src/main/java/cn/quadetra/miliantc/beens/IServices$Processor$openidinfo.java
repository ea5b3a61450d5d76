/*
 * Dispatches the Thrift call openidinfo to the handler, passing headBeen and openid from the
 * decoded request and wrapping the handler's return value in a result object for the reply.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$openidinfo<I extends IServices$Iface> extends ProcessFunction<I, IServices$openidinfo_args> {
      public IServices$Processor$openidinfo() {
        super("openidinfo");
      }

      public IServices$openidinfo_args getEmptyArgsInstance() {
        return new IServices$openidinfo_args();
      }

      /**
       * Returning false makes the inherited process step write a reply once getResult returns.
       */
      protected boolean isOneway() {
        return false;
      }

      public IServices$openidinfo_result getResult(I iface, IServices$openidinfo_args args) throws TException {
        IServices$openidinfo_result result = new IServices$openidinfo_result();
        result.success = iface.openidinfo(args.headBeen, args.openid);
        return result;
      }
    }
