/*
 * Argument struct of a session string followed by five shorts at ids 1 to 6: state, sex, ptype,
 * appid and count. readField switches on the incoming id, and writeFields emits all six in id
 * order. Adding a field therefore needs a new case, a new put call and an id not already used.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class IServices$picList_args extends TStructBase {
    public String session;
    public short state;
    public short sex;
    public short ptype;
    public short appid;
    public short count;

    public void setSession(String session) { this.session = session; }
    public void setState(short state) { this.state = state; }
    public void setSex(short sex) { this.sex = sex; }
    public void setPtype(short ptype) { this.ptype = ptype; }
    public void setAppid(short appid) { this.appid = appid; }
    public void setCount(short count) { this.count = count; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: if (is(p, f, TType.STRING)) session = p.readString(); break;
        // Each short is set only when its is check with TType.I16 returns true. A field that is
        // absent or fails that check leaves 0 on a fresh instance.
        case 2: if (is(p, f, TType.I16)) state = p.readI16(); break;
        case 3: if (is(p, f, TType.I16)) sex = p.readI16(); break;
        case 4: if (is(p, f, TType.I16)) ptype = p.readI16(); break;
        case 5: if (is(p, f, TType.I16)) appid = p.readI16(); break;
        case 6: if (is(p, f, TType.I16)) count = p.readI16(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "session", session);
        put(p, 2, "state", state);
        put(p, 3, "sex", sex);
        put(p, 4, "ptype", ptype);
        put(p, 5, "appid", appid);
        put(p, 6, "count", count);
    }
}
