/*
 * Serves the Thrift call recommend by passing the single decoded field gearchBeen to the handler
 * and sending back its return value as the result's success value.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$recommend<I extends IServices$Iface> extends ProcessFunction<I, IServices$recommend_args> {
      public IServices$Processor$recommend() {
        // This name is also written as the message name on replies.
        super("recommend");
      }

      public IServices$recommend_args getEmptyArgsInstance() {
        return new IServices$recommend_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public IServices$recommend_result getResult(I iface, IServices$recommend_args args) throws TException {
        IServices$recommend_result result = new IServices$recommend_result();
        result.success = iface.recommend(args.gearchBeen);
        return result;
      }
    }
