/*
 * The tuple protocol carries no field ids or types, so write and read must agree bit for bit. Bit
 * n stands for the n-th field, counted from appId, and values follow in that same order. A field
 * added later needs the next free bit and both widths raised from 10 to 11; otherwise every value
 * after the change is read as the wrong field.
 */
package cn.quadetra.miliantc.pay;

import java.util.BitSet;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Tuple encoding writes a ten-bit presence mask first, then each set field in id order.
 */
class PayService$generateOrderGift_args$generateOrderGift_argsTupleScheme extends TupleScheme<PayService$generateOrderGift_args> {
    @Override
    public void write(TProtocol prot, PayService$generateOrderGift_args struct) throws TException {
        // The cast throws ClassCastException when the scheme is given any other protocol.
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetAppId()) {
            optionals.set(0);
        }
        if (struct.isSetUserId()) {
            optionals.set(1);
        }
        if (struct.isSetToUserId()) {
            optionals.set(2);
        }
        if (struct.isSetGiftId()) {
            optionals.set(3);
        }
        if (struct.isSetPayType()) {
            optionals.set(4);
        }
        if (struct.isSetChannelId()) {
            optionals.set(5);
        }
        if (struct.isSetExt1()) {
            optionals.set(6);
        }
        if (struct.isSetExt2()) {
            optionals.set(7);
        }
        if (struct.isSetExt3()) {
            optionals.set(8);
        }
        if (struct.isSetMd5Sign()) {
            optionals.set(9);
        }
        // Example: with only appId and md5Sign set, bits 0 and 9 are set, and the mask is followed
        // by one I32 and then one string.
        oprot.writeBitSet(optionals, 10);
        if (struct.isSetAppId()) {
            oprot.writeI32(struct.appId);
        }
        if (struct.isSetUserId()) {
            oprot.writeI64(struct.userId);
        }
        if (struct.isSetToUserId()) {
            oprot.writeI64(struct.toUserId);
        }
        if (struct.isSetGiftId()) {
            oprot.writeI32(struct.giftId);
        }
        if (struct.isSetPayType()) {
            oprot.writeString(struct.payType);
        }
        if (struct.isSetChannelId()) {
            oprot.writeString(struct.channelId);
        }
        if (struct.isSetExt1()) {
            oprot.writeString(struct.ext1);
        }
        if (struct.isSetExt2()) {
            oprot.writeString(struct.ext2);
        }
        if (struct.isSetExt3()) {
            oprot.writeString(struct.ext3);
        }
        if (struct.isSetMd5Sign()) {
            oprot.writeString(struct.md5Sign);
        }
    }

    @Override
    public void read(TProtocol prot, PayService$generateOrderGift_args struct) throws TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        // The width must equal the writer's 10. A field whose bit is clear is left as it was and
        // its set flag is not cleared, so reading into a used instance keeps the old values.
        BitSet incoming = iprot.readBitSet(10);
        if (incoming.get(0)) {
            struct.appId = iprot.readI32();
            // The flag is raised after each value so that a later write or isSet check treats the
            // field as present.
            struct.setAppIdIsSet(true);
        }
        if (incoming.get(1)) {
            struct.userId = iprot.readI64();
            struct.setUserIdIsSet(true);
        }
        if (incoming.get(2)) {
            struct.toUserId = iprot.readI64();
            struct.setToUserIdIsSet(true);
        }
        if (incoming.get(3)) {
            struct.giftId = iprot.readI32();
            struct.setGiftIdIsSet(true);
        }
        if (incoming.get(4)) {
            struct.payType = iprot.readString();
            struct.setPayTypeIsSet(true);
        }
        if (incoming.get(5)) {
            struct.channelId = iprot.readString();
            struct.setChannelIdIsSet(true);
        }
        if (incoming.get(6)) {
            struct.ext1 = iprot.readString();
            struct.setExt1IsSet(true);
        }
        if (incoming.get(7)) {
            struct.ext2 = iprot.readString();
            struct.setExt2IsSet(true);
        }
        if (incoming.get(8)) {
            struct.ext3 = iprot.readString();
            struct.setExt3IsSet(true);
        }
        if (incoming.get(9)) {
            struct.md5Sign = iprot.readString();
            struct.setMd5SignIsSet(true);
        }
    }
}
