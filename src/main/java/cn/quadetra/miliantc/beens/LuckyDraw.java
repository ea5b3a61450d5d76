/*
 * Struct that pairs an AckBeen at id 1 with an int hitCode at id 2. It is read through readField
 * and written back in id order.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class LuckyDraw extends TStructBase {
    public AckBeen ack;
    /**
     * There is no getter, so read hitCode through the public field. It stays 0 when id 2 is
     * missing or wrongly typed.
     */
    public int hitCode;

    public AckBeen getAck() { return ack; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        // ack is filled through the base struct helper with the AckBeen class.
        case 1: ack = struct(p, f, AckBeen.class); break;
        case 2: if (is(p, f, TType.I32)) hitCode = p.readI32(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "ack", ack);
        put(p, 2, "hitCode", hitCode);
    }
}
