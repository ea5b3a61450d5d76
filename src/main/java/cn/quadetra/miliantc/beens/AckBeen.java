/*
 * Thrift struct of one call's reply: an i16 code at field 1 and two strings at fields 2 and 3.
 * readField dispatches on the incoming field id and writeFields emits the same ids in order, both
 * through TStructBase helpers.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

/**
 * Plain answer of a call: code 200 is success; extra and extra2 carry text the call returns.
 */
public class AckBeen extends TStructBase {
    public short code;
    public String extra;
    public String extra2;

    public AckBeen() {
    }

    /**
     * Copies all three fields; the strings are shared references to immutable values.
     */
    public AckBeen(AckBeen other) {
        code = other.code;
        extra = other.extra;
        extra2 = other.extra2;
    }

    public short getCode() { return code; }
    public String getExtra() { return extra; }
    public String getExtra2() { return extra2; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        // Each case reads only if is() accepts the expected type; other ids go to the base class.
        case 1: if (is(p, f, TType.I16)) code = p.readI16(); break;
        case 2: if (is(p, f, TType.STRING)) extra = p.readString(); break;
        case 3: if (is(p, f, TType.STRING)) extra2 = p.readString(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "code", code);
        put(p, 2, "extra", extra);
        put(p, 3, "extra2", extra2);
    }
}
