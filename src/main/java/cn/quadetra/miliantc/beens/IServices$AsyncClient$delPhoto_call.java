/*
 * Wraps one asynchronous "delPhoto" call: a DelPhotoBeen is kept from the constructor, serialized
 * inside a CALL message by write_args, and decoded into an AckBeen by getResult. Serialization and
 * decoding happen at different times, so the bean stays in a field between construction and
 * sending. Decoding reuses IServices$Client.recv_delPhoto over the buffered response bytes.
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

public class IServices$AsyncClient$delPhoto_call extends TAsyncMethodCall {
      private DelPhotoBeen delPhotoBeen;
      public IServices$AsyncClient$delPhoto_call(DelPhotoBeen delPhotoBeen, AsyncMethodCallback resultHandler, TAsyncClient client, TProtocolFactory protocolFactory, TNonblockingTransport transport) {
        super(client, protocolFactory, transport, resultHandler, false);
        this.delPhotoBeen = delPhotoBeen;
      }

      @Override
      public void write_args(TProtocol prot) throws TException {
        prot.writeMessageBegin(new TMessage("delPhoto", TMessageType.CALL, 0));
        IServices$delPhoto_args args = new IServices$delPhoto_args();
        args.setDelPhotoBeen(delPhotoBeen);
        args.write(prot);
        prot.writeMessageEnd();
      }

      /**
       * Valid only after the state reaches RESPONSE_READ. An earlier call throws
       * IllegalStateException rather than decoding a partial buffer.
       */
      public AckBeen getResult() throws TException {
        if (getState() != TAsyncMethodCall.State.RESPONSE_READ) {
          throw new IllegalStateException("Method call not finished!");
        }
        // Wraps the frame buffer's backing array so that the blocking client can read it as if it
        // were a stream.
        TMemoryInputTransport memoryTransport = new TMemoryInputTransport(getFrameBuffer().array());
        TProtocol prot = client.getProtocolFactory().getProtocol(memoryTransport);
        return (new IServices$Client(prot)).recv_delPhoto();
      }
    }
