/*
 * Holds one asynchronous "feedback" submission: a FeedbackBeen goes in and an AckBeen comes back.
 * The constructor stores the bean. The base class then runs write_args to serialize it. Finally
 * getResult reads the acknowledgement from the frame that has already been received.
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

public class IServices$AsyncClient$feedback_call extends TAsyncMethodCall {
      private FeedbackBeen feedbackBeen;
      public IServices$AsyncClient$feedback_call(FeedbackBeen feedbackBeen, AsyncMethodCallback resultHandler, TAsyncClient client, TProtocolFactory protocolFactory, TNonblockingTransport transport) {
        super(client, protocolFactory, transport, resultHandler, false);
        this.feedbackBeen = feedbackBeen;
      }

      @Override
      public void write_args(TProtocol prot) throws TException {
        prot.writeMessageBegin(new TMessage("feedback", TMessageType.CALL, 0));
        IServices$feedback_args args = new IServices$feedback_args();
        // A new args struct is built and filled each time write_args runs, so no argument state
        // carries over from one write to the next.
        args.setFeedbackBeen(feedbackBeen);
        args.write(prot);
        prot.writeMessageEnd();
      }

      public AckBeen getResult() throws TException {
        // Throws if called before the response is read, so it is meant for use only once the reply
        // has fully arrived.
        if (getState() != TAsyncMethodCall.State.RESPONSE_READ) {
          throw new IllegalStateException("Method call not finished!");
        }
        TMemoryInputTransport memoryTransport = new TMemoryInputTransport(getFrameBuffer().array());
        TProtocol prot = client.getProtocolFactory().getProtocol(memoryTransport);
        return (new IServices$Client(prot)).recv_feedback();
      }
    }
