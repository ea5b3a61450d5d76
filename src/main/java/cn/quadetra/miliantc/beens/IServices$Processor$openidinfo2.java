/*
 * Dispatches the Thrift call openidinfo2, which works like openidinfo but passes imei as a third
 * argument; the decoded args supply all three values, and the handler's return value becomes the
 * reply.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$openidinfo2<I extends IServices$Iface> extends ProcessFunction<I, IServices$openidinfo2_args> {
      public IServices$Processor$openidinfo2() {
        // This name is also written as the message name on each reply.
        super("openidinfo2");
      }

      public IServices$openidinfo2_args getEmptyArgsInstance() {
        return new IServices$openidinfo2_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public IServices$openidinfo2_result getResult(I iface, IServices$openidinfo2_args args) throws TException {
        IServices$openidinfo2_result result = new IServices$openidinfo2_result();
        result.success = iface.openidinfo2(args.headBeen, args.openid, args.imei);
        return result;
      }
    }
