/*
 * Serves the Thrift call popupLayerBeen: the inherited process step decodes headBeen and id into a
 * new args object, getResult forwards them to the handler, and the return value is written back as
 * success.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$popupLayerBeen<I extends IServices$Iface> extends ProcessFunction<I, IServices$popupLayerBeen_args> {
      public IServices$Processor$popupLayerBeen() {
        // This name is also used as the reply's message name.
        super("popupLayerBeen");
      }

      public IServices$popupLayerBeen_args getEmptyArgsInstance() {
        return new IServices$popupLayerBeen_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public IServices$popupLayerBeen_result getResult(I iface, IServices$popupLayerBeen_args args) throws TException {
        IServices$popupLayerBeen_result result = new IServices$popupLayerBeen_result();
        result.success = iface.popupLayerBeen(args.headBeen, args.id);
        return result;
      }
    }
