/*
 * Writes feedback_args for the tuple protocol as a one-bit presence set, followed by the
 * FeedbackBeen when bit 0 is on, and reads them back in the same order. No field ids go on the
 * wire, so writer and reader must agree on bit positions and field order.
 */
package cn.quadetra.miliantc.beens;

import java.util.BitSet;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;

class IServices$feedback_args$feedback_argsTupleScheme
  extends TupleScheme<IServices$feedback_args>
{
  public void write(TProtocol prot, IServices$feedback_args struct)
    throws TException
  {
    TTupleProtocol oprot = (TTupleProtocol)prot;
    BitSet optionals = new BitSet();
    if (struct.isSetFeedbackBeen()) {
      optionals.set(0);
    }
    oprot.writeBitSet(optionals, 1);
    if (struct.isSetFeedbackBeen()) {
      struct.feedbackBeen.write(oprot);
    }
  }
  
  public void read(TProtocol prot, IServices$feedback_args struct)
    throws TException
  {
    TTupleProtocol iprot = (TTupleProtocol)prot;
    BitSet incoming = iprot.readBitSet(1);
    // When bit 0 is clear, feedbackBeen is left untouched, so any value the struct held before
    // read stays in place.
    if (incoming.get(0))
    {
      struct.feedbackBeen = new FeedbackBeen();
      struct.feedbackBeen.read(iprot);
      struct.setFeedbackBeenIsSet(true);
    }
  }
}
