/*
 * Serves the Thrift call overturnPic by handing session, pid, degree and url from the decoded args
 * to the handler, in that order, and returning its value as the reply's success field.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$overturnPic<I extends IServices$Iface> extends ProcessFunction<I, IServices$overturnPic_args> {
      public IServices$Processor$overturnPic() {
        super("overturnPic");
      }

      public IServices$overturnPic_args getEmptyArgsInstance() {
        return new IServices$overturnPic_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public IServices$overturnPic_result getResult(I iface, IServices$overturnPic_args args) throws TException {
        // The returned object is what the inherited process step serialises back to the caller.
        IServices$overturnPic_result result = new IServices$overturnPic_result();
        result.success = iface.overturnPic(args.session, args.pid, args.degree, args.url);
        return result;
      }
    }
