/*
 * Encodes Extra compactly with no field ids: a two-bit mask says which fields follow, then the set
 * values are written in id order. Reader and writer must agree on this layout, since nothing in
 * the data names a field.
 */
package cn.quadetra.miliantc.beens;

import java.util.BitSet;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;

class ExtraTupleScheme extends TupleScheme<Extra> {
	public void write(TProtocol prot, Extra struct) throws TException {
		TTupleProtocol oprot = (TTupleProtocol) prot;
		BitSet optionals = new BitSet();
		if (struct.isSetExt1()) {
			optionals.set(0);
		}
		if (struct.isSetExt2()) {
			optionals.set(1);
		}
		// Bit 0 is ext1 and bit 1 is ext2; with only ext2 set the mask is {1} and exactly one
		// string follows.
		oprot.writeBitSet(optionals, 2);
		if (struct.isSetExt1()) {
			oprot.writeString(struct.ext1);
		}
		if (struct.isSetExt2()) {
			oprot.writeString(struct.ext2);
		}
	}

	public void read(TProtocol prot, Extra struct) throws TException {
		TTupleProtocol iprot = (TTupleProtocol) prot;
		BitSet incoming = iprot.readBitSet(2);
		if (incoming.get(0)) {
			struct.ext1 = iprot.readString();
			struct.setExt1IsSet(true);
		}
		if (incoming.get(1)) {
			struct.ext2 = iprot.readString();
			struct.setExt2IsSet(true);
		}
	}
}
