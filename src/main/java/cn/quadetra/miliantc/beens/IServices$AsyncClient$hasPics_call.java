/*
 * Makes the asynchronous "hasPics" call, whose sole argument is a session String, and returns an
 * AckBeen. The session is stored until write_args sets it on an IServices$hasPics_args struct
 * inside a CALL message. Unlike the other calls taking a HeadBeen, this one sends only the bare
 * string. After the response frame is read, getResult decodes it through
 * IServices$Client.recv_hasPics.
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

public class IServices$AsyncClient$hasPics_call extends TAsyncMethodCall {
      /**
       * Stored exactly as given and sent unchanged, with no client-side check on its content.
       */
      private String session;
      public IServices$AsyncClient$hasPics_call(String session, AsyncMethodCallback resultHandler, TAsyncClient client, TProtocolFactory protocolFactory, TNonblockingTransport transport) {
        super(client, protocolFactory, transport, resultHandler, false);
        this.session = session;
      }

      @Override
      public void write_args(TProtocol prot) throws TException {
        prot.writeMessageBegin(new TMessage("hasPics", TMessageType.CALL, 0));
        IServices$hasPics_args args = new IServices$hasPics_args();
        args.setSession(session);
        args.write(prot);
        prot.writeMessageEnd();
      }

      public AckBeen getResult() throws TException {
        if (getState() != TAsyncMethodCall.State.RESPONSE_READ) {
          throw new IllegalStateException("Method call not finished!");
        }
        TMemoryInputTransport memoryTransport = new TMemoryInputTransport(getFrameBuffer().array());
        TProtocol prot = client.getProtocolFactory().getProtocol(memoryTransport);
        // Decoding errors from recv_hasPics reach the caller as the declared TException.
        return (new IServices$Client(prot)).recv_hasPics();
      }
    }
