/*
 * Sends one asynchronous "complement" request and decodes its reply into an AckBeen. The
 * constructor stores a Userinfo, write_args later serializes it inside a CALL message, and
 * getResult reads the reply once the response has arrived. The call is created with the non-oneway
 * flag, so the async client expects a reply frame. Reading reuses the blocking IServices$Client
 * over an in-memory copy of that frame, so sending and receiving use one message format.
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

public class IServices$AsyncClient$complement_call extends TAsyncMethodCall {
      private Userinfo userinfo;
      public IServices$AsyncClient$complement_call(Userinfo userinfo, AsyncMethodCallback resultHandler, TAsyncClient client, TProtocolFactory protocolFactory, TNonblockingTransport transport) {
        // Passing false marks the call as two-way, so the base class reads a response frame after
        // the request is sent instead of finishing at once.
        super(client, protocolFactory, transport, resultHandler, false);
        this.userinfo = userinfo;
      }

      @Override
      public void write_args(TProtocol prot) throws TException {
        prot.writeMessageBegin(new TMessage("complement", TMessageType.CALL, 0));
        IServices$complement_args args = new IServices$complement_args();
        args.setUserinfo(userinfo);
        args.write(prot);
        prot.writeMessageEnd();
      }

      public AckBeen getResult() throws TException {
        if (getState() != TAsyncMethodCall.State.RESPONSE_READ) {
          throw new IllegalStateException("Method call not finished!");
        }
        TMemoryInputTransport memoryTransport = new TMemoryInputTransport(getFrameBuffer().array());
        TProtocol prot = client.getProtocolFactory().getProtocol(memoryTransport);
        return (new IServices$Client(prot)).recv_complement();
      }
    }
