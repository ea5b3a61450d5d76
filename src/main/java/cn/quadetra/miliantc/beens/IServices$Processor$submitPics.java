/*
 * Serves the Thrift call submitPics by passing session and smpics from the decoded request to the
 * handler and sending back its return value as the reply's success value.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$submitPics<I extends IServices$Iface> extends ProcessFunction<I, IServices$submitPics_args> {
      public IServices$Processor$submitPics() {
        super("submitPics");
      }

      public IServices$submitPics_args getEmptyArgsInstance() {
        return new IServices$submitPics_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public IServices$submitPics_result getResult(I iface, IServices$submitPics_args args) throws TException {
        IServices$submitPics_result result = new IServices$submitPics_result();
        // Only success is filled; any exception from the handler propagates out.
        result.success = iface.submitPics(args.session, args.smpics);
        return result;
      }
    }
