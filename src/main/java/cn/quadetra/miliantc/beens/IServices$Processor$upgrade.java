/*
 * Serves the Thrift call upgrade by handing the decoded upgradeBeen to the handler and wrapping
 * the returned value in a new result object for the reply.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TException;

public class IServices$Processor$upgrade<I extends IServices$Iface> extends ProcessFunction<I, IServices$upgrade_args> {
      public IServices$Processor$upgrade() {
        // The same name is written as the message name of the reply.
        super("upgrade");
      }

      public IServices$upgrade_args getEmptyArgsInstance() {
        return new IServices$upgrade_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public IServices$upgrade_result getResult(I iface, IServices$upgrade_args args) throws TException {
        IServices$upgrade_result result = new IServices$upgrade_result();
        result.success = iface.upgrade(args.upgradeBeen);
        return result;
      }
    }
