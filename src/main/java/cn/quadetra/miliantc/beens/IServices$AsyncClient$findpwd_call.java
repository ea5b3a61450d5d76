/*
 * Represents an asynchronous "findpwd" call that takes a HeadBeen and a mobile String and returns
 * an AckBeen. Both values stay in fields until write_args places them in an IServices$findpwd_args
 * struct framed as a CALL message. After the base class marks the response as read, getResult
 * decodes the stored frame through the synchronous client's recv_findpwd.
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

public class IServices$AsyncClient$findpwd_call extends TAsyncMethodCall {
      private HeadBeen headBeen;
      /**
       * Kept exactly as the caller passed it. No format or emptiness check happens here before it
       * is sent.
       */
      private String mobile;
      public IServices$AsyncClient$findpwd_call(HeadBeen headBeen, String mobile, AsyncMethodCallback resultHandler, TAsyncClient client, TProtocolFactory protocolFactory, TNonblockingTransport transport) {
        super(client, protocolFactory, transport, resultHandler, false);
        this.headBeen = headBeen;
        this.mobile = mobile;
      }

      @Override
      public void write_args(TProtocol prot) throws TException {
        prot.writeMessageBegin(new TMessage("findpwd", TMessageType.CALL, 0));
        IServices$findpwd_args args = new IServices$findpwd_args();
        args.setHeadBeen(headBeen);
        // Both setters run before args.write, so the struct holds the header bean and the mobile
        // value by the time it is serialized.
        args.setMobile(mobile);
        args.write(prot);
        prot.writeMessageEnd();
      }

      public AckBeen getResult() throws TException {
        if (getState() != TAsyncMethodCall.State.RESPONSE_READ) {
          throw new IllegalStateException("Method call not finished!");
        }
        TMemoryInputTransport memoryTransport = new TMemoryInputTransport(getFrameBuffer().array());
        TProtocol prot = client.getProtocolFactory().getProtocol(memoryTransport);
        return (new IServices$Client(prot)).recv_findpwd();
      }
    }
