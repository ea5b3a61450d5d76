/*
 * Encodes and decodes a Picbean as a tagged field sequence, used by protocols such as compact and
 * binary that report StandardScheme. read loops over incoming fields until the STOP marker,
 * matching each by id and wire type, then checks that every required field arrived. write
 * validates first, then emits the required fields and only the optional fields whose set bits are
 * on, ending with a STOP marker.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

class PicbeanStandardScheme extends StandardScheme<Picbean> {
    public void read(TProtocol iprot, Picbean struct) throws TException {
        iprot.readStructBegin();

        while(true) {
            // Each pass reads one field header holding its id and wire type.
            TField schemeField = iprot.readFieldBegin();
            // STOP marks the end of the struct. Required primitives are checked here because
            // their default of 0 cannot show absence; url is checked by validate.
            if(schemeField.type == TType.STOP) {
                iprot.readStructEnd();
                if(!struct.isSetUid()) {
                    throw new TProtocolException("Required field \'uid\' was not found in serialized data! Struct: " + this.toString());
                }

                if(!struct.isSetPid()) {
                    throw new TProtocolException("Required field \'pid\' was not found in serialized data! Struct: " + this.toString());
                }

                if(!struct.isSetPicType()) {
                    throw new TProtocolException("Required field \'picType\' was not found in serialized data! Struct: " + this.toString());
                }

                struct.validate();
                return;
            }

            // A field whose id is known but whose wire type differs from the descriptor is skipped
            // rather than read, so it stays unset and, for a required field, later fails the check
            // at STOP.
            switch(schemeField.id) {
                case 1:
                    if(schemeField.type == TType.I32) {
                        struct.uid = iprot.readI32();
                        struct.setUidIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2:
                    if(schemeField.type == TType.I32) {
                        struct.pid = iprot.readI32();
                        struct.setPidIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 3:
                    if(schemeField.type == TType.I16) {
                        struct.picType = iprot.readI16();
                        struct.setPicTypeIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 4:
                    if(schemeField.type == TType.STRING) {
                        // url is assigned before setUrlIsSet(true), which does nothing on its own;
                        // the non-null string is what marks url present.
                        struct.url = iprot.readString();
                        struct.setUrlIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 5:
                    if(schemeField.type == TType.I32) {
                        struct.appid = iprot.readI32();
                        struct.setAppidIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 6:
                    if(schemeField.type == TType.I16) {
                        struct.status = iprot.readI16();
                        struct.setStatusIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 7:
                    if(schemeField.type == TType.I16) {
                        struct.gender = iprot.readI16();
                        struct.setGenderIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                default:
                    // Fields with ids other than 1 to 7 are skipped whole, so data carrying extra
                    // fields can still be read.
                    TProtocolUtil.skip(iprot, schemeField.type);
            }

            // Closes the current field before the next header is read, whether the field was read
            // or skipped.
            iprot.readFieldEnd();
        }
    }

    public void write(TProtocol oprot, Picbean struct) throws TException {
        // Runs before anything is written, so an object with a null url fails without emitting a
        // partial struct.
        struct.validate();
        oprot.writeStructBegin(Picbean.STRUCT_DESC);
        // The required primitives are written whatever their set bits say, so a field never set
        // goes out as its stored value, 0 for a fresh object.
        oprot.writeFieldBegin(Picbean.UID_FIELD_DESC);
        oprot.writeI32(struct.uid);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(Picbean.PID_FIELD_DESC);
        oprot.writeI32(struct.pid);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(Picbean.PIC_TYPE_FIELD_DESC);
        oprot.writeI16(struct.picType);
        oprot.writeFieldEnd();
        // validate has already rejected a null url, so this test always passes once execution
        // reaches it.
        if(struct.url != null) {
            oprot.writeFieldBegin(Picbean.URL_FIELD_DESC);
            oprot.writeString(struct.url);
            oprot.writeFieldEnd();
        }

        // Each optional field is written only when its bit is set; an unset field is left out
        // entirely and reads back as unset.
        if(struct.isSetAppid()) {
            oprot.writeFieldBegin(Picbean.APPID_FIELD_DESC);
            oprot.writeI32(struct.appid);
            oprot.writeFieldEnd();
        }

        if(struct.isSetStatus()) {
            oprot.writeFieldBegin(Picbean.STATUS_FIELD_DESC);
            oprot.writeI16(struct.status);
            oprot.writeFieldEnd();
        }

        if(struct.isSetGender()) {
            oprot.writeFieldBegin(Picbean.GENDER_FIELD_DESC);
            oprot.writeI16(struct.gender);
            oprot.writeFieldEnd();
        }

        // The STOP marker is what ends the read loop on the other side.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
