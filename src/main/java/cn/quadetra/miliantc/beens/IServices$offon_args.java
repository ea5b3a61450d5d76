/*
 * Argument struct of a HeadBeen and two shorts, ooType and status, at ids 1 to 3. readField
 * matches each incoming id to one member, and writeFields emits all three in id order.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class IServices$offon_args extends TStructBase {
    public HeadBeen headBeen;
    public short ooType;
    public short status;

    public void setHeadBeen(HeadBeen headBeen) { this.headBeen = headBeen; }
    public void setOoType(short ooType) { this.ooType = ooType; }
    public void setStatus(short status) { this.status = status; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: headBeen = struct(p, f, HeadBeen.class); break;
        case 2: if (is(p, f, TType.I16)) ooType = p.readI16(); break;
        // status is read only when the is check with TType.I16 returns true. Otherwise it keeps
        // its value, which is 0 on a new instance.
        case 3: if (is(p, f, TType.I16)) status = p.readI16(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "headBeen", headBeen);
        put(p, 2, "ooType", ooType);
        put(p, 3, "status", status);
    }
}
