package cn.quadetra.miliantc.beens;

import java.util.BitSet;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Tuple encoding writes a one-bit presence mask first, then the HeadBeen only when bit 0 is
 * set.
 */
class IServices$fbShare_args$fbShare_argsTupleScheme
  extends TupleScheme<IServices$fbShare_args>
{
  public void write(TProtocol prot, IServices$fbShare_args struct)
    throws TException
  {
    TTupleProtocol oprot = (TTupleProtocol)prot;
    BitSet optionals = new BitSet();
    if (struct.isSetHeadBeen()) {
      optionals.set(0);
    }
    oprot.writeBitSet(optionals, 1);
    if (struct.isSetHeadBeen()) {
      struct.headBeen.write(oprot);
    }
  }
  
  public void read(TProtocol prot, IServices$fbShare_args struct)
    throws TException
  {
    TTupleProtocol iprot = (TTupleProtocol)prot;
    // A width of 1 must match the writer's writeBitSet call. Bit 0 tells whether a HeadBeen
    // follows.
    BitSet incoming = iprot.readBitSet(1);
    if (incoming.get(0))
    {
      struct.headBeen = new HeadBeen();
      struct.headBeen.read(iprot);
      struct.setHeadBeenIsSet(true);
    }
  }
}
