/*
 * Performs the "friends" request asynchronously. A HeadBeen is stored at construction and written
 * as the single argument of a "friends" CALL message. The reply is decoded into a List of
 * UserSimpleBeen. The list itself is built by recv_friends from the buffered response frame, on a
 * throwaway synchronous client bound to that frame.
 */
package cn.quadetra.miliantc.beens;

import java.util.List;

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

public class IServices$AsyncClient$friends_call extends TAsyncMethodCall {
      private HeadBeen headBeen;
      public IServices$AsyncClient$friends_call(HeadBeen headBeen, AsyncMethodCallback resultHandler, TAsyncClient client, TProtocolFactory protocolFactory, TNonblockingTransport transport) {
        super(client, protocolFactory, transport, resultHandler, false);
        this.headBeen = headBeen;
      }

      @Override
      public void write_args(TProtocol prot) throws TException {
        prot.writeMessageBegin(new TMessage("friends", TMessageType.CALL, 0));
        IServices$friends_args args = new IServices$friends_args();
        args.setHeadBeen(headBeen);
        args.write(prot);
        prot.writeMessageEnd();
      }

      /**
       * Returns whatever list recv_friends produces. This method adds no filtering, sorting or
       * copying of its own.
       */
      public List<UserSimpleBeen> getResult() throws TException {
        if (getState() != TAsyncMethodCall.State.RESPONSE_READ) {
          throw new IllegalStateException("Method call not finished!");
        }
        // getFrameBuffer holds the response bytes the base class already collected, so they are
        // wrapped here rather than read from the network again.
        TMemoryInputTransport memoryTransport = new TMemoryInputTransport(getFrameBuffer().array());
        TProtocol prot = client.getProtocolFactory().getProtocol(memoryTransport);
        return (new IServices$Client(prot)).recv_friends();
      }
    }
