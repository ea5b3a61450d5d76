/*
 * Packages a "contactway" request whose arguments are a HeadBeen and an int uid. Both are captured
 * at construction and written only when the async client calls write_args. After the response
 * frame arrives, getResult hands the buffered bytes to a synchronous IServices$Client, whose
 * recv_contactway yields an AckBeen. The message header written here always carries sequence id 0.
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

public class IServices$AsyncClient$contactway_call extends TAsyncMethodCall {
      private HeadBeen headBeen;
      private int uid;
      public IServices$AsyncClient$contactway_call(HeadBeen headBeen, int uid, AsyncMethodCallback resultHandler, TAsyncClient client, TProtocolFactory protocolFactory, TNonblockingTransport transport) {
        super(client, protocolFactory, transport, resultHandler, false);
        this.headBeen = headBeen;
        this.uid = uid;
      }

      @Override
      public void write_args(TProtocol prot) throws TException {
        // The header has to come before the argument struct and writeMessageEnd after it, because
        // the receiving side reads the message name and type first.
        prot.writeMessageBegin(new TMessage("contactway", TMessageType.CALL, 0));
        IServices$contactway_args args = new IServices$contactway_args();
        args.setHeadBeen(headBeen);
        args.setUid(uid);
        args.write(prot);
        prot.writeMessageEnd();
      }

      public AckBeen getResult() throws TException {
        // Prevents decoding a frame that has not been fully received yet.
        if (getState() != TAsyncMethodCall.State.RESPONSE_READ) {
          throw new IllegalStateException("Method call not finished!");
        }
        TMemoryInputTransport memoryTransport = new TMemoryInputTransport(getFrameBuffer().array());
        TProtocol prot = client.getProtocolFactory().getProtocol(memoryTransport);
        return (new IServices$Client(prot)).recv_contactway();
      }
    }
