/*
 * Encodes a Picbean for TTupleProtocol as values in a fixed order with no field ids or types, so
 * both sides must share this exact layout. write emits the four required fields, then a three-bit
 * mask of which optional fields follow, then those values in the same order; read consumes the
 * same sequence and marks each field it reads as set.
 */
package cn.quadetra.miliantc.beens;

import java.util.BitSet;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;

class PicbeanTupleScheme extends TupleScheme<Picbean> {
  public void write(TProtocol prot, Picbean struct) throws TException {
    TTupleProtocol oprot = (TTupleProtocol) prot;
    // Required fields are written unconditionally and untagged, so their position alone identifies
    // them when reading.
    oprot.writeI32(struct.uid);
    oprot.writeI32(struct.pid);
    oprot.writeI16(struct.picType);
    oprot.writeString(struct.url);
    // Bit 0 stands for appid, bit 1 for status and bit 2 for gender; for example, appid and gender
    // set gives bits 0 and 2, and only those two values follow the mask.
    BitSet optionals = new BitSet();
    if (struct.isSetAppid()) {
      optionals.set(0);
    }
    if (struct.isSetStatus()) {
      optionals.set(1);
    }
    if (struct.isSetGender()) {
      optionals.set(2);
    }
    oprot.writeBitSet(optionals, 3);
    if (struct.isSetAppid()) {
      oprot.writeI32(struct.appid);
    }
    if (struct.isSetStatus()) {
      oprot.writeI16(struct.status);
    }
    if (struct.isSetGender()) {
      oprot.writeI16(struct.gender);
    }
  }

  public void read(TProtocol prot, Picbean struct) throws TException {
    TTupleProtocol iprot = (TTupleProtocol) prot;
    struct.uid = iprot.readI32();
    struct.setUidIsSet(true);
    struct.pid = iprot.readI32();
    struct.setPidIsSet(true);
    struct.picType = iprot.readI16();
    struct.setPicTypeIsSet(true);
    struct.url = iprot.readString();
    struct.setUrlIsSet(true);
    // The width 3 must match the width used by write, otherwise the mask and every value after it
    // are misread.
    BitSet incoming = iprot.readBitSet(3);
    if (incoming.get(0)) {
      struct.appid = iprot.readI32();
      struct.setAppidIsSet(true);
    }
    if (incoming.get(1)) {
      struct.status = iprot.readI16();
      struct.setStatusIsSet(true);
    }
    if (incoming.get(2)) {
      struct.gender = iprot.readI16();
      struct.setGenderIsSet(true);
    }
  }
}
