/*
 * Serves the Thrift call pubBlack by forwarding session and uid from the decoded args to the
 * handler and returning its value as success in a new result object.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$pubBlack<I extends IServices$Iface> extends ProcessFunction<I, IServices$pubBlack_args> {
      public IServices$Processor$pubBlack() {
        super("pubBlack");
      }

      /**
       * A fresh object is built for each request, so earlier fields never carry over.
       */
      public IServices$pubBlack_args getEmptyArgsInstance() {
        return new IServices$pubBlack_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public IServices$pubBlack_result getResult(I iface, IServices$pubBlack_args args) throws TException {
        IServices$pubBlack_result result = new IServices$pubBlack_result();
        result.success = iface.pubBlack(args.session, args.uid);
        return result;
      }
    }
