/*
 * Encodes and decodes Extra in Thrift's field-tagged format, where each value travels with its id
 * and type and a STOP field ends the struct. Reading loops until STOP; writing emits only set
 * fields in id order, so an Extra with neither field becomes just the begin, stop and end markers.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

class ExtraStandardScheme extends StandardScheme<Extra> {
	public void read(TProtocol iprot, Extra struct) throws TException {
		TField schemeField;
		iprot.readStructBegin();
		while (true) {
			schemeField = iprot.readFieldBegin();
			if (schemeField.type == TType.STOP) {
				break;
			}
			// An unknown id, or a known id with an unexpected type, is skipped rather than
			// rejected, so data from a peer with extra fields still reads.
			switch (schemeField.id) {
			case 1: // EXT1
				if (schemeField.type == TType.STRING) {
					struct.ext1 = iprot.readString();
					struct.setExt1IsSet(true);
				} else {
					TProtocolUtil.skip(iprot, schemeField.type);
				}
				break;
			case 2: // EXT2
				if (schemeField.type == TType.STRING) {
					struct.ext2 = iprot.readString();
					struct.setExt2IsSet(true);
				} else {
					TProtocolUtil.skip(iprot, schemeField.type);
				}
				break;
			default:
				TProtocolUtil.skip(iprot, schemeField.type);
			}

			iprot.readFieldEnd();
		}
		iprot.readStructEnd();
		struct.validate();
	}

	public void write(TProtocol oprot, Extra struct) throws TException {
		struct.validate();

		oprot.writeStructBegin(Extra.STRUCT_DESC);
		if ((struct.ext1 != null) && (struct.isSetExt1())) {
			oprot.writeFieldBegin(Extra.EXT1_FIELD_DESC);
			oprot.writeString(struct.ext1);
			oprot.writeFieldEnd();
		}
		if ((struct.ext2 != null) && (struct.isSetExt2())) {
			oprot.writeFieldBegin(Extra.EXT2_FIELD_DESC);
			oprot.writeString(struct.ext2);
			oprot.writeFieldEnd();
		}
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}
}
