/*
 * Serves the Thrift call showbanners: its only argument, headBeen, is read into a new args object
 * and given to the handler, and the return value is sent back as success.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$showbanners<I extends IServices$Iface> extends ProcessFunction<I, IServices$showbanners_args> {
      public IServices$Processor$showbanners() {
        super("showbanners");
      }

      public IServices$showbanners_args getEmptyArgsInstance() {
        return new IServices$showbanners_args();
      }

      /**
       * Returning false keeps the call two-way, so a reply is written.
       */
      protected boolean isOneway() {
        return false;
      }

      public IServices$showbanners_result getResult(I iface, IServices$showbanners_args args) throws TException {
        IServices$showbanners_result result = new IServices$showbanners_result();
        result.success = iface.showbanners(args.headBeen);
        return result;
      }
    }
