/*
 * Carries a single Userinfo struct at id 1 and no HeadBeen; readField sends any other id to the
 * base class, and writeFields emits only that field.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

public class IServices$complement_args extends TStructBase {
    public Userinfo userinfo;

    public void setUserinfo(Userinfo userinfo) { this.userinfo = userinfo; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: userinfo = struct(p, f, Userinfo.class); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "userinfo", userinfo);
    }
}
