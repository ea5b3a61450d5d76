/*
 * Argument struct carrying a HeadBeen, an openid string and an imei string at ids 1 to 3. Its
 * layout matches openidinfo_args with field 3 added, and both calls return an Openidinfo.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class IServices$openidinfo2_args extends TStructBase {
    public HeadBeen headBeen;
    public String openid;
    public String imei;

    public void setHeadBeen(HeadBeen headBeen) { this.headBeen = headBeen; }
    public void setOpenid(String openid) { this.openid = openid; }
    public void setImei(String imei) { this.imei = imei; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: headBeen = struct(p, f, HeadBeen.class); break;
        case 2: if (is(p, f, TType.STRING)) openid = p.readString(); break;
        // imei is set only when the is check with TType.STRING returns true. Otherwise it stays
        // null on a fresh instance.
        case 3: if (is(p, f, TType.STRING)) imei = p.readString(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "headBeen", headBeen);
        put(p, 2, "openid", openid);
        put(p, 3, "imei", imei);
    }
}
