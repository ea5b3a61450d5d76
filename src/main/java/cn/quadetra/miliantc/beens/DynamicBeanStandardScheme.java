/*
 * Reads and writes a DynamicBean in Thrift's tagged encoding, where each field carries its id and
 * type and the struct ends with a stop marker. Reading loops until the stop marker, fills the
 * bean's public fields by id, and then enforces that both required fields arrived. Writing
 * validates first and then emits uid followed by picUrl.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

@SuppressWarnings("all")
class DynamicBeanStandardScheme extends StandardScheme<DynamicBean> {

    @Override
    public void read(TProtocol iprot, DynamicBean struct) throws TException {
        TField schemeField;
        iprot.readStructBegin();
        while (true) {
            // Fields may arrive in any order. An unknown id, or a known id with an unexpected
            // type, is skipped whole so that extra or mistyped fields do not stop the read.
            schemeField = iprot.readFieldBegin();
            if (schemeField.type == TType.STOP) {
                break;
            }
            switch (schemeField.id) {
                case 1: // UID
                    if (schemeField.type == TType.I32) {
                        struct.uid = iprot.readI32();
                        struct.setUidIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2: // PIC_URL
                    if (schemeField.type == TType.STRING) {
                        struct.picUrl = iprot.readString();
                        struct.setPicUrlIsSet(true);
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

        // check for required fields of primitive type, which can't be checked in the validate method
        if (!struct.isSetUid()) {
            throw new TProtocolException("Required field 'uid' was not found in serialized data! Struct: " + toString());
        }
        struct.validate();
    }

    @Override
    public void write(TProtocol oprot, DynamicBean struct) throws TException {
        // Validating before any output means a bean with a null picUrl throws before a partial
        // struct is written.
        struct.validate();

        oprot.writeStructBegin(DynamicBean.STRUCT_DESC);
        oprot.writeFieldBegin(DynamicBean.UID_FIELD_DESC);
        oprot.writeI32(struct.uid);
        oprot.writeFieldEnd();
        // validate has already rejected a null picUrl, so this branch always runs and picUrl is
        // always written.
        if (struct.picUrl != null) {
            oprot.writeFieldBegin(DynamicBean.PIC_URL_FIELD_DESC);
            oprot.writeString(struct.picUrl);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
