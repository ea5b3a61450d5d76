/*
 * Serves the Thrift call sendmsg by passing its one decoded field to the handler and wrapping the
 * return value in a fresh result for the reply.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$sendmsg<I extends IServices$Iface> extends ProcessFunction<I, IServices$sendmsg_args> {
      public IServices$Processor$sendmsg() {
        super("sendmsg");
      }

      public IServices$sendmsg_args getEmptyArgsInstance() {
        return new IServices$sendmsg_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public IServices$sendmsg_result getResult(I iface, IServices$sendmsg_args args) throws TException {
        IServices$sendmsg_result result = new IServices$sendmsg_result();
        // A handler exception is not caught here and leaves getResult as thrown.
        result.success = iface.sendmsg(args.sm);
        return result;
      }
    }
