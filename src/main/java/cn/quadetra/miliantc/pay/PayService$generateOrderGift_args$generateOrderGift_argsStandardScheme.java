/*
 * Converts the ten arguments of a generateOrderGift call to and from a Thrift protocol. read walks
 * field headers until STOP, stores each field whose id and wire type match, marks it set, and
 * finally calls validate on the struct. write validates first, then emits the fields in ascending
 * id order followed by a STOP. The two sides agree only through the ids and FIELD_DESC
 * descriptors, so a change on one side must be copied to the other.
 */
package cn.quadetra.miliantc.pay;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

class PayService$generateOrderGift_args$generateOrderGift_argsStandardScheme extends StandardScheme<PayService$generateOrderGift_args> {

    /**
     * Reads fields in any order until STOP. An unknown id, or a known id with another wire type, is
     * skipped.
     */
    @Override
    public void read(TProtocol iprot, PayService$generateOrderGift_args struct) throws TException {
        TField schemeField;
        // readStructBegin and readStructEnd bracket the loop, as the protocol expects for every
        // struct.
        iprot.readStructBegin();
        while (true) {
            schemeField = iprot.readFieldBegin();
            // STOP is the marker that write puts after the last field; it carries no id, so it is
            // checked before the switch.
            if (schemeField.type == TType.STOP) {
                break;
            }
            switch (schemeField.id) {
                case 1: // APP_ID
                    // The wire type is checked before reading, because reading an I32 from a field
                    // of another type would consume the wrong number of bytes and throw off every
                    // later field; skip consumes exactly that field by its declared type.
                    if (schemeField.type == TType.I32) {
                        struct.appId = iprot.readI32();
                        // The set flag records that the field arrived, which a plain int can't
                        // show, since 0 is also a value that may be sent.
                        struct.setAppIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2: // USER_ID
                    // userId is a 64-bit field; if a peer sends it as I32 it is skipped, and the
                    // field keeps whatever value it had.
                    if (schemeField.type == TType.I64) {
                        struct.userId = iprot.readI64();
                        struct.setUserIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 3: // TO_USER_ID
                    if (schemeField.type == TType.I64) {
                        struct.toUserId = iprot.readI64();
                        struct.setToUserIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 4: // GIFT_ID
                    if (schemeField.type == TType.I32) {
                        struct.giftId = iprot.readI32();
                        struct.setGiftIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 5: // PAY_TYPE
                    // Strings follow the same pattern; a peer that leaves one out causes no
                    // assignment, and its set flag is untouched.
                    if (schemeField.type == TType.STRING) {
                        struct.payType = iprot.readString();
                        struct.setPayTypeIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 6: // CHANNEL_ID
                    if (schemeField.type == TType.STRING) {
                        struct.channelId = iprot.readString();
                        struct.setChannelIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 7: // EXT1
                    if (schemeField.type == TType.STRING) {
                        struct.ext1 = iprot.readString();
                        struct.setExt1IsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 8: // EXT2
                    if (schemeField.type == TType.STRING) {
                        struct.ext2 = iprot.readString();
                        struct.setExt2IsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 9: // EXT3
                    if (schemeField.type == TType.STRING) {
                        struct.ext3 = iprot.readString();
                        struct.setExt3IsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 10: // MD5_SIGN
                    if (schemeField.type == TType.STRING) {
                        struct.md5Sign = iprot.readString();
                        struct.setMd5SignIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                default:
                    // Skipping lets this reader accept calls from a peer whose args carry fields
                    // it doesn't know, instead of failing.
                    TProtocolUtil.skip(iprot, schemeField.type);
            }
            // Runs after every field, read or skipped, to pair with the readFieldBegin above.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        // validate runs only after the whole struct is in, so whatever it checks sees every field
        // that arrived.
        struct.validate();
    }

    /**
     * The four numbers are always written; a null String is left out.
     */
    @Override
    public void write(TProtocol oprot, PayService$generateOrderGift_args struct) throws TException {
        // Validating first means a struct that fails validate throws before any of its bytes reach
        // oprot.
        struct.validate();

        oprot.writeStructBegin(PayService$generateOrderGift_args.STRUCT_DESC);
        // These four are written without looking at their set flags, so a reader marks all of them
        // set even if the sender never assigned one.
        oprot.writeFieldBegin(PayService$generateOrderGift_args.APP_ID_FIELD_DESC);
        oprot.writeI32(struct.appId);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(PayService$generateOrderGift_args.USER_ID_FIELD_DESC);
        oprot.writeI64(struct.userId);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(PayService$generateOrderGift_args.TO_USER_ID_FIELD_DESC);
        oprot.writeI64(struct.toUserId);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(PayService$generateOrderGift_args.GIFT_ID_FIELD_DESC);
        oprot.writeI32(struct.giftId);
        oprot.writeFieldEnd();
        // A null string is left out rather than written, so the reader skips both its assignment
        // and its set flag; an empty string is still sent.
        if (struct.payType != null) {
            oprot.writeFieldBegin(PayService$generateOrderGift_args.PAY_TYPE_FIELD_DESC);
            oprot.writeString(struct.payType);
            oprot.writeFieldEnd();
        }
        if (struct.channelId != null) {
            oprot.writeFieldBegin(PayService$generateOrderGift_args.CHANNEL_ID_FIELD_DESC);
            oprot.writeString(struct.channelId);
            oprot.writeFieldEnd();
        }
        if (struct.ext1 != null) {
            oprot.writeFieldBegin(PayService$generateOrderGift_args.EXT1_FIELD_DESC);
            oprot.writeString(struct.ext1);
            oprot.writeFieldEnd();
        }
        if (struct.ext2 != null) {
            oprot.writeFieldBegin(PayService$generateOrderGift_args.EXT2_FIELD_DESC);
            oprot.writeString(struct.ext2);
            oprot.writeFieldEnd();
        }
        if (struct.ext3 != null) {
            oprot.writeFieldBegin(PayService$generateOrderGift_args.EXT3_FIELD_DESC);
            oprot.writeString(struct.ext3);
            oprot.writeFieldEnd();
        }
        if (struct.md5Sign != null) {
            oprot.writeFieldBegin(PayService$generateOrderGift_args.MD5_SIGN_FIELD_DESC);
            oprot.writeString(struct.md5Sign);
            oprot.writeFieldEnd();
        }
        // writeFieldStop writes the STOP that ends read's loop; without it a reader would take the
        // following bytes as further fields.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
