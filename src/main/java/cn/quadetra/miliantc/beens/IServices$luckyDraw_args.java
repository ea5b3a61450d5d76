/*
 * Argument struct of a HeadBeen plus two shorts, type and extra, at ids 1 to 3. readField and
 * writeFields must keep the same mapping from id to member, or values land in the wrong member.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class IServices$luckyDraw_args extends TStructBase {
    public HeadBeen headBeen;
    public short type;
    public short extra;

    public void setHeadBeen(HeadBeen headBeen) { this.headBeen = headBeen; }
    public void setType(short type) { this.type = type; }
    public void setExtra(short extra) { this.extra = extra; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: headBeen = struct(p, f, HeadBeen.class); break;
        case 2: if (is(p, f, TType.I16)) type = p.readI16(); break;
        // extra is read only when the is check with TType.I16 returns true. Otherwise it keeps its
        // current value.
        case 3: if (is(p, f, TType.I16)) extra = p.readI16(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "headBeen", headBeen);
        put(p, 2, "type", type);
        put(p, 3, "extra", extra);
    }
}
