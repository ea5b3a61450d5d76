/*
 * Sends the "fbShare" request, whose only argument is a HeadBeen, through the non-blocking Thrift
 * client and yields an AckBeen. The constructor only records the bean. write_args frames it as a
 * CALL message with sequence id 0, and getResult may run only after the response has been read.
 * The reply is parsed by delegating to the blocking client's recv_fbShare over an in-memory
 * transport.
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

public class IServices$AsyncClient$fbShare_call extends TAsyncMethodCall {
      private HeadBeen headBeen;
      public IServices$AsyncClient$fbShare_call(HeadBeen headBeen, AsyncMethodCallback resultHandler, TAsyncClient client, TProtocolFactory protocolFactory, TNonblockingTransport transport) {
        super(client, protocolFactory, transport, resultHandler, false);
        this.headBeen = headBeen;
      }

      @Override
      public void write_args(TProtocol prot) throws TException {
        // The message name is what the service dispatches on, so it must match the service method
        // name exactly or the server will not route the call.
        prot.writeMessageBegin(new TMessage("fbShare", TMessageType.CALL, 0));
        IServices$fbShare_args args = new IServices$fbShare_args();
        args.setHeadBeen(headBeen);
        args.write(prot);
        prot.writeMessageEnd();
      }

      public AckBeen getResult() throws TException {
        if (getState() != TAsyncMethodCall.State.RESPONSE_READ) {
          throw new IllegalStateException("Method call not finished!");
        }
        TMemoryInputTransport memoryTransport = new TMemoryInputTransport(getFrameBuffer().array());
        TProtocol prot = client.getProtocolFactory().getProtocol(memoryTransport);
        return (new IServices$Client(prot)).recv_fbShare();
      }
    }
