/*
 * Argument struct combining a HeadBeen, a Marryhelper and a short mhType at ids 1, 2 and 3.
 * Marryhelper is also this call's result type, so the same type appears in both the request and
 * the response.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class IServices$marryhelper_args extends TStructBase {
    public HeadBeen headBeen;
    public Marryhelper mh;
    public short mhType;

    public void setHeadBeen(HeadBeen headBeen) { this.headBeen = headBeen; }
    public void setMh(Marryhelper mh) { this.mh = mh; }
    public void setMhType(short mhType) { this.mhType = mhType; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: headBeen = struct(p, f, HeadBeen.class); break;
        case 2: mh = struct(p, f, Marryhelper.class); break;
        // mhType is a 16-bit value. If the is check with TType.I16 returns false, it keeps its
        // prior value.
        case 3: if (is(p, f, TType.I16)) mhType = p.readI16(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "headBeen", headBeen);
        put(p, 2, "mh", mh);
        put(p, 3, "mhType", mhType);
    }
}
