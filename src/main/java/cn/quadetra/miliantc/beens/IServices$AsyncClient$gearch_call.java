/*
 * Runs the "gearch" request asynchronously. It takes a single GearchBeen and produces a List of
 * UserSimpleBeen. The bean is held from construction until write_args sets it on an
 * IServices$gearch_args struct and writes it inside a CALL message. Once the response state is
 * reached, getResult replays the captured frame through IServices$Client.recv_gearch to build the
 * list.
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

public class IServices$AsyncClient$gearch_call extends TAsyncMethodCall {
      private GearchBeen gearchBeen;
      public IServices$AsyncClient$gearch_call(GearchBeen gearchBeen, AsyncMethodCallback resultHandler, TAsyncClient client, TProtocolFactory protocolFactory, TNonblockingTransport transport) {
        super(client, protocolFactory, transport, resultHandler, false);
        // The reference is stored, not copied, so changes made to the bean before write_args runs
        // will be the ones sent.
        this.gearchBeen = gearchBeen;
      }

      @Override
      public void write_args(TProtocol prot) throws TException {
        prot.writeMessageBegin(new TMessage("gearch", TMessageType.CALL, 0));
        IServices$gearch_args args = new IServices$gearch_args();
        args.setGearchBeen(gearchBeen);
        args.write(prot);
        prot.writeMessageEnd();
      }

      public List<UserSimpleBeen> getResult() throws TException {
        // Any state other than RESPONSE_READ, including an earlier failed state, leads to
        // IllegalStateException here instead of a decode attempt.
        if (getState() != TAsyncMethodCall.State.RESPONSE_READ) {
          throw new IllegalStateException("Method call not finished!");
        }
        TMemoryInputTransport memoryTransport = new TMemoryInputTransport(getFrameBuffer().array());
        TProtocol prot = client.getProtocolFactory().getProtocol(memoryTransport);
        return (new IServices$Client(prot)).recv_gearch();
      }
    }
