/*
 * Serves the Thrift call picList by passing six decoded fields, from session through count, to the
 * handler and returning its value as the reply's success field.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$picList<I extends IServices$Iface> extends ProcessFunction<I, IServices$picList_args> {
      public IServices$Processor$picList() {
        super("picList");
      }

      public IServices$picList_args getEmptyArgsInstance() {
        return new IServices$picList_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public IServices$picList_result getResult(I iface, IServices$picList_args args) throws TException {
        IServices$picList_result result = new IServices$picList_result();
        // Nothing here checks count or the other values, so the handler receives them exactly as
        // they were decoded.
        result.success = iface.picList(args.session, args.state, args.sex, args.ptype, args.appid, args.count);
        return result;
      }
    }
