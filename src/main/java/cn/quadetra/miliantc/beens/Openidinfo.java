/*
 * Reply struct with an AckBeen at id 1, followed by mlId, pwd, headurl, nick and a short sex at
 * ids 2 to 6. It has getters only. readField fills the AckBeen through the struct helper, reads
 * primitives only after is(...) accepts their wire type, and writeFields puts all six back in id
 * order.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class Openidinfo extends TStructBase {
    public AckBeen ackBeen;
    public String mlId;
    public String pwd;
    public String headurl;
    public String nick;
    /**
     * A short read with readI16. It stays 0 when id 6 is absent or has the wrong type.
     */
    public short sex;

    /**
     * With no setters, the fields are set by readField or by direct assignment to the public
     * fields.
     */
    public AckBeen getAckBeen() { return ackBeen; }
    public String getMlId() { return mlId; }
    public String getPwd() { return pwd; }
    public String getHeadurl() { return headurl; }
    public String getNick() { return nick; }
    public short getSex() { return sex; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        // ackBeen is read without an is(...) check at this level.
        case 1: ackBeen = struct(p, f, AckBeen.class); break;
        case 2: if (is(p, f, TType.STRING)) mlId = p.readString(); break;
        case 3: if (is(p, f, TType.STRING)) pwd = p.readString(); break;
        case 4: if (is(p, f, TType.STRING)) headurl = p.readString(); break;
        case 5: if (is(p, f, TType.STRING)) nick = p.readString(); break;
        case 6: if (is(p, f, TType.I16)) sex = p.readI16(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "ackBeen", ackBeen);
        put(p, 2, "mlId", mlId);
        put(p, 3, "pwd", pwd);
        put(p, 4, "headurl", headurl);
        put(p, 5, "nick", nick);
        put(p, 6, "sex", sex);
    }
}
