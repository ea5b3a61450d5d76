/*
 * Serves the Thrift call popupLayer, which takes the same single pearchBeen field as pearch,
 * forwarding it to the handler and sending back the returned value.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$popupLayer<I extends IServices$Iface> extends ProcessFunction<I, IServices$popupLayer_args> {
      public IServices$Processor$popupLayer() {
        super("popupLayer");
      }

      public IServices$popupLayer_args getEmptyArgsInstance() {
        return new IServices$popupLayer_args();
      }

      /**
       * Because this returns false, a reply message is written after the handler returns.
       */
      protected boolean isOneway() {
        return false;
      }

      public IServices$popupLayer_result getResult(I iface, IServices$popupLayer_args args) throws TException {
        IServices$popupLayer_result result = new IServices$popupLayer_result();
        result.success = iface.popupLayer(args.pearchBeen);
        return result;
      }
    }
