/*
 * Carries a HeadBeen, a short sendType and a short msgid under ids 1, 2 and 3; readField and
 * writeFields share these ids, and other ids go to the base class.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class IServices$groupsend_args extends TStructBase {
    public HeadBeen headBeen;
    public short sendType;
    public short msgid;

    public void setHeadBeen(HeadBeen headBeen) { this.headBeen = headBeen; }
    public void setSendType(short sendType) { this.sendType = sendType; }
    public void setMsgid(short msgid) { this.msgid = msgid; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: headBeen = struct(p, f, HeadBeen.class); break;
        case 2: if (is(p, f, TType.I16)) sendType = p.readI16(); break;
        // sendType and msgid are both I16, so only their ids keep them apart; exchanging ids 2 and
        // 3 on one side would swap the two values.
        case 3: if (is(p, f, TType.I16)) msgid = p.readI16(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "headBeen", headBeen);
        put(p, 2, "sendType", sendType);
        put(p, 3, "msgid", msgid);
    }
}
