/*
 * Serves the Thrift call uploadMedia: mediaBeen is read into a new args object and passed to the
 * handler, and the handler's return value is sent back in the result's success field.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$uploadMedia<I extends IServices$Iface> extends ProcessFunction<I, IServices$uploadMedia_args> {
      public IServices$Processor$uploadMedia() {
        super("uploadMedia");
      }

      /**
       * A new object is built for each call, so no earlier request's fields remain.
       */
      public IServices$uploadMedia_args getEmptyArgsInstance() {
        return new IServices$uploadMedia_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public IServices$uploadMedia_result getResult(I iface, IServices$uploadMedia_args args) throws TException {
        IServices$uploadMedia_result result = new IServices$uploadMedia_result();
        result.success = iface.uploadMedia(args.mediaBeen);
        return result;
      }
    }
