/*
 * Serves the Thrift call sayhi2, which carries the same single field as sayhi but reaches the
 * handler's sayhi2 method; its return value goes back as success.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$sayhi2<I extends IServices$Iface> extends ProcessFunction<I, IServices$sayhi2_args> {
      public IServices$Processor$sayhi2() {
        // This name is also the message name written on the reply.
        super("sayhi2");
      }

      public IServices$sayhi2_args getEmptyArgsInstance() {
        return new IServices$sayhi2_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public IServices$sayhi2_result getResult(I iface, IServices$sayhi2_args args) throws TException {
        IServices$sayhi2_result result = new IServices$sayhi2_result();
        result.success = iface.sayhi2(args.sh);
        return result;
      }
    }
