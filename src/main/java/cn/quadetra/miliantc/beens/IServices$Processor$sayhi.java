/*
 * Serves the Thrift call sayhi by handing the single decoded argument to the handler and returning
 * its value as the reply's success field.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$sayhi<I extends IServices$Iface> extends ProcessFunction<I, IServices$sayhi_args> {
      public IServices$Processor$sayhi() {
        super("sayhi");
      }

      public IServices$sayhi_args getEmptyArgsInstance() {
        return new IServices$sayhi_args();
      }

      /**
       * Because this is false, a reply is written after each handled call.
       */
      protected boolean isOneway() {
        return false;
      }

      public IServices$sayhi_result getResult(I iface, IServices$sayhi_args args) throws TException {
        IServices$sayhi_result result = new IServices$sayhi_result();
        result.success = iface.sayhi(args.sh);
        return result;
      }
    }
