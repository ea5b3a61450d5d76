/*
 * Wraps a HeadBeen (id 1) and a UserBeen (id 2) as nested structs. Either one is left off the wire
 * while null, and one arriving with a non-struct type is read back as null.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

public class Userinfo extends TStructBase {
    public HeadBeen headBeen;
    public UserBeen userBeen;

    public void setHeadBeen(HeadBeen headBeen) { this.headBeen = headBeen; }
    public void setUserBeen(UserBeen userBeen) { this.userBeen = userBeen; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: headBeen = struct(p, f, HeadBeen.class); break;
        case 2: userBeen = struct(p, f, UserBeen.class); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "headBeen", headBeen);
        put(p, 2, "userBeen", userBeen);
    }
}
