/*
 * Reads and writes a DynamicBean in Thrift's tuple encoding, which sends bare values with no field
 * ids, types or stop marker. Both sides must therefore agree on the order, uid then picUrl, and
 * reading marks both fields set.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;

@SuppressWarnings("all")
class DynamicBeanTupleScheme extends TupleScheme<DynamicBean> {
    @Override
    public void write(TProtocol prot, DynamicBean struct) throws TException {
        // The cast requires a TTupleProtocol, which is the protocol DynamicBean's scheme lookup
        // sends here.
        TTupleProtocol oprot = (TTupleProtocol) prot;
        oprot.writeI32(struct.uid);
        oprot.writeString(struct.picUrl);
    }

    @Override
    public void read(TProtocol prot, DynamicBean struct) throws TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        struct.uid = iprot.readI32();
        struct.setUidIsSet(true);
        struct.picUrl = iprot.readString();
        struct.setPicUrlIsSet(true);
    }
}
