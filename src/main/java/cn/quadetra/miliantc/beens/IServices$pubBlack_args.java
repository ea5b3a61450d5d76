/*
 * Argument struct of a session string at id 1 and an int uid at id 2. Like overturnPic_args and
 * picList_args, it uses a session rather than a HeadBeen.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class IServices$pubBlack_args extends TStructBase {
    public String session;
    public int uid;

    public void setSession(String session) { this.session = session; }
    public void setUid(int uid) { this.uid = uid; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: if (is(p, f, TType.STRING)) session = p.readString(); break;
        // uid is set only when the is check with TType.I32 returns true. Otherwise it keeps its
        // prior value.
        case 2: if (is(p, f, TType.I32)) uid = p.readI32(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "session", session);
        put(p, 2, "uid", uid);
    }
}
