/*
 * Serves the Thrift call pubInteract, which carries only headBeen; getResult hands it to the
 * handler and wraps the return value for the reply.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$pubInteract<I extends IServices$Iface> extends ProcessFunction<I, IServices$pubInteract_args> {
      public IServices$Processor$pubInteract() {
        super("pubInteract");
      }

      public IServices$pubInteract_args getEmptyArgsInstance() {
        return new IServices$pubInteract_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public IServices$pubInteract_result getResult(I iface, IServices$pubInteract_args args) throws TException {
        // Each call builds its own result, so concurrent replies share no state.
        IServices$pubInteract_result result = new IServices$pubInteract_result();
        result.success = iface.pubInteract(args.headBeen);
        return result;
      }
    }
