/*
 * Fetches a UserBeen through the asynchronous "getUserinfo" call. It takes a HeadBeen and an int
 * uid. Construction only records the two arguments. write_args later sets them on an
 * IServices$getUserinfo_args struct and frames it as a CALL message with sequence id 0. getResult
 * decodes the reply from the buffered frame through the synchronous client's recv_getUserinfo, and
 * only after the response has been read.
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

public class IServices$AsyncClient$getUserinfo_call extends TAsyncMethodCall {
      private HeadBeen headBeen;
      /**
       * A primitive int, so there is no null case, and the value reaches setUid exactly as passed.
       */
      private int uid;
      public IServices$AsyncClient$getUserinfo_call(HeadBeen headBeen, int uid, AsyncMethodCallback resultHandler, TAsyncClient client, TProtocolFactory protocolFactory, TNonblockingTransport transport) {
        super(client, protocolFactory, transport, resultHandler, false);
        this.headBeen = headBeen;
        this.uid = uid;
      }

      @Override
      public void write_args(TProtocol prot) throws TException {
        prot.writeMessageBegin(new TMessage("getUserinfo", TMessageType.CALL, 0));
        IServices$getUserinfo_args args = new IServices$getUserinfo_args();
        args.setHeadBeen(headBeen);
        args.setUid(uid);
        args.write(prot);
        prot.writeMessageEnd();
      }

      public UserBeen getResult() throws TException {
        if (getState() != TAsyncMethodCall.State.RESPONSE_READ) {
          throw new IllegalStateException("Method call not finished!");
        }
        TMemoryInputTransport memoryTransport = new TMemoryInputTransport(getFrameBuffer().array());
        TProtocol prot = client.getProtocolFactory().getProtocol(memoryTransport);
        // A new IServices$Client is created for each decode and bound only to the in-memory
        // transport, so it never touches the network.
        return (new IServices$Client(prot)).recv_getUserinfo();
      }
    }
