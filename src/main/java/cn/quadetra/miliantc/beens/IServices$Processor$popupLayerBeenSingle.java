/*
 * Serves the Thrift call popupLayerBeenSingle, passing the same headBeen and id pair as
 * popupLayerBeen but to its own handler method, whose return value goes back in the reply's
 * success field.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$popupLayerBeenSingle<I extends IServices$Iface> extends ProcessFunction<I, IServices$popupLayerBeenSingle_args> {
      public IServices$Processor$popupLayerBeenSingle() {
        super("popupLayerBeenSingle");
      }

      public IServices$popupLayerBeenSingle_args getEmptyArgsInstance() {
        return new IServices$popupLayerBeenSingle_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public IServices$popupLayerBeenSingle_result getResult(I iface, IServices$popupLayerBeenSingle_args args) throws TException {
        IServices$popupLayerBeenSingle_result result = new IServices$popupLayerBeenSingle_result();
        // No exception field is set here, so a handler exception leaves this method as thrown.
        result.success = iface.popupLayerBeenSingle(args.headBeen, args.id);
        return result;
      }
    }
