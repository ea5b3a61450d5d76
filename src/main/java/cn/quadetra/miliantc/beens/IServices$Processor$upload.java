/*
 * Serves the Thrift call upload by forwarding uploadFileBeen from the decoded args to the handler
 * and returning its value as success in a fresh result.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$upload<I extends IServices$Iface> extends ProcessFunction<I, IServices$upload_args> {
      public IServices$Processor$upload() {
        super("upload");
      }

      public IServices$upload_args getEmptyArgsInstance() {
        return new IServices$upload_args();
      }

      /**
       * Returning false means the inherited step writes a reply after the handler returns.
       */
      protected boolean isOneway() {
        return false;
      }

      public IServices$upload_result getResult(I iface, IServices$upload_args args) throws TException {
        IServices$upload_result result = new IServices$upload_result();
        result.success = iface.upload(args.uploadFileBeen);
        return result;
      }
    }
