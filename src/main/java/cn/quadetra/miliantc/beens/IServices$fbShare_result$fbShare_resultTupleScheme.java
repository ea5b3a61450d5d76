/*
 * Serializes fbShare_result for the tuple protocol, which carries no field headers. A one-bit
 * BitSet goes first to record whether success is present, and the AckBeen follows only when that
 * bit is on.
 */
package cn.quadetra.miliantc.beens;

import java.util.BitSet;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;

class IServices$fbShare_result$fbShare_resultTupleScheme
  extends TupleScheme<IServices$fbShare_result>
{
  public void write(TProtocol prot, IServices$fbShare_result struct)
    throws TException
  {
    TTupleProtocol oprot = (TTupleProtocol)prot;
    BitSet optionals = new BitSet();
    if (struct.isSetSuccess()) {
      optionals.set(0);
    }
    // Width 1 must match readBitSet(1) in read, or the reader will lose its place in the stream.
    oprot.writeBitSet(optionals, 1);
    if (struct.isSetSuccess()) {
      struct.success.write(oprot);
    }
  }
  
  public void read(TProtocol prot, IServices$fbShare_result struct)
    throws TException
  {
    TTupleProtocol iprot = (TTupleProtocol)prot;
    BitSet incoming = iprot.readBitSet(1);
    if (incoming.get(0))
    {
      struct.success = new AckBeen();
      struct.success.read(iprot);
      struct.setSuccessIsSet(true);
    }
  }
}
