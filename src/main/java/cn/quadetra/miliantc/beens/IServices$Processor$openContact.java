/*
 * Adapts the Thrift call openContact to the handler: request fields come in through a fresh args
 * object, and the handler's return value goes back as the reply's success value.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$openContact<I extends IServices$Iface> extends ProcessFunction<I, IServices$openContact_args> {
      public IServices$Processor$openContact() {
        super("openContact");
      }

      public IServices$openContact_args getEmptyArgsInstance() {
        return new IServices$openContact_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public IServices$openContact_result getResult(I iface, IServices$openContact_args args) throws TException {
        IServices$openContact_result result = new IServices$openContact_result();
        // Only success is filled here; an exception thrown by the handler is not caught and leaves
        // getResult unchanged.
        result.success = iface.openContact(args.headBeen, args.openType);
        return result;
      }
    }
