/*
 * Sends the asynchronous "groupsend" request with a HeadBeen and two short values, sendType and
 * msgid, and returns an AckBeen. The constructor stores all three arguments. write_args then sets
 * them on an IServices$groupsend_args struct and writes it between the CALL message markers. When
 * the base class has read the reply, getResult decodes it by running recv_groupsend on a
 * synchronous client over the buffered bytes.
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

public class IServices$AsyncClient$groupsend_call extends TAsyncMethodCall {
      private HeadBeen headBeen;
      /**
       * Held as a short, so callers must narrow larger int values before constructing the call.
       * Any range check happens outside this class.
       */
      private short sendType;
      private short msgid;
      public IServices$AsyncClient$groupsend_call(HeadBeen headBeen, short sendType, short msgid, AsyncMethodCallback resultHandler, TAsyncClient client, TProtocolFactory protocolFactory, TNonblockingTransport transport) {
        super(client, protocolFactory, transport, resultHandler, false);
        this.headBeen = headBeen;
        this.sendType = sendType;
        this.msgid = msgid;
      }

      @Override
      public void write_args(TProtocol prot) throws TException {
        prot.writeMessageBegin(new TMessage("groupsend", TMessageType.CALL, 0));
        IServices$groupsend_args args = new IServices$groupsend_args();
        args.setHeadBeen(headBeen);
        // The two short arguments go into separate setters, so swapping the constructor's sendType
        // and msgid parameters would send each value in the other's field.
        args.setSendType(sendType);
        args.setMsgid(msgid);
        args.write(prot);
        prot.writeMessageEnd();
      }

      public AckBeen getResult() throws TException {
        if (getState() != TAsyncMethodCall.State.RESPONSE_READ) {
          throw new IllegalStateException("Method call not finished!");
        }
        TMemoryInputTransport memoryTransport = new TMemoryInputTransport(getFrameBuffer().array());
        TProtocol prot = client.getProtocolFactory().getProtocol(memoryTransport);
        return (new IServices$Client(prot)).recv_groupsend();
      }
    }
