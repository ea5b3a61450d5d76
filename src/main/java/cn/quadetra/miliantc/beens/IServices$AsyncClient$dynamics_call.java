/*
 * Issues an asynchronous "dynamics" request with a HeadBeen and a String flag and returns a
 * DynamicList. Both arguments are set on an IServices$dynamics_args struct when the request is
 * written, header bean first and then flag. The struct is written between the message begin and
 * end markers. Once the base class has read the reply frame, getResult parses it with a new
 * IServices$Client.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.async.TAsyncClient;
import org.apache.thrift.async.TAsyncMethodCall;
import org.apache.thrift.async.TAsyncMethodCall.State;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.transport.TMemoryInputTransport;
import org.apache.thrift.transport.TNonblockingTransport;

public class IServices$AsyncClient$dynamics_call extends TAsyncMethodCall {
      private HeadBeen headBeen;
      /**
       * Stored as given and passed unchanged to setFlag when the arguments are written, so nothing
       * checks it on the client side beforehand.
       */
      private String flag;
      public IServices$AsyncClient$dynamics_call(HeadBeen headBeen, String flag, AsyncMethodCallback resultHandler, TAsyncClient client, TProtocolFactory protocolFactory, TNonblockingTransport transport) {
        super(client, protocolFactory, transport, resultHandler, false);
        this.headBeen = headBeen;
        this.flag = flag;
      }

      @Override
      public void write_args(TProtocol prot) throws TException {
        prot.writeMessageBegin(new TMessage("dynamics", TMessageType.CALL, 0));
        IServices$dynamics_args args = new IServices$dynamics_args();
        args.setHeadBeen(headBeen);
        args.setFlag(flag);
        args.write(prot);
        prot.writeMessageEnd();
      }

      public DynamicList getResult() throws TException {
        if (getState() != TAsyncMethodCall.State.RESPONSE_READ) {
          throw new IllegalStateException("Method call not finished!");
        }
        TMemoryInputTransport memoryTransport = new TMemoryInputTransport(getFrameBuffer().array());
        // The protocol comes from the owning client's factory, and that factory decides how the
        // buffered reply bytes are decoded.
        TProtocol prot = client.getProtocolFactory().getProtocol(memoryTransport);
        return (new IServices$Client(prot)).recv_dynamics();
      }
    }
