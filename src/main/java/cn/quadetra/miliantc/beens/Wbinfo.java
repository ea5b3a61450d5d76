/*
 * Struct of an id string (field 1) and sex as an i16 (field 2). sex is written every time, 0
 * included, and id only when non-null.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class Wbinfo extends TStructBase {
    public String id;
    public short sex;

    public String getId() { return id; }
    public short getSex() { return sex; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: if (is(p, f, TType.STRING)) id = p.readString(); break;
        case 2: if (is(p, f, TType.I16)) sex = p.readI16(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "id", id);
        put(p, 2, "sex", sex);
    }
}
