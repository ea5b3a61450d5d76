/*
 * Request struct with eight fields: a HeadBeen, openid, imei, a short sex, brithday, and three
 * nested structs (Qinfo, Wbinfo and Kinfo) at ids 6 to 8. readField fills the nested structs
 * through the base struct helper, and reads primitives only after is(...) accepts their wire type.
 * writeFields emits all eight in id order. Apart from openid, which also has a getter, every field
 * is set-only.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class Login3Been extends TStructBase {
    public HeadBeen headBeen;
    public String openid;
    public String imei;
    /**
     * A short, so setSex takes values from -32768 to 32767 and needs a cast from int.
     */
    public short sex;
    public String brithday;
    public Qinfo qinfo;
    public Wbinfo wbinfo;
    public Kinfo kinfo;

    public void setHeadBeen(HeadBeen headBeen) { this.headBeen = headBeen; }
    /**
     * openid is the only field here with a getter.
     */
    public String getOpenid() { return openid; }
    public void setOpenid(String openid) { this.openid = openid; }
    public void setImei(String imei) { this.imei = imei; }
    public void setSex(short sex) { this.sex = sex; }
    public void setBrithday(String brithday) { this.brithday = brithday; }
    public void setQinfo(Qinfo qinfo) { this.qinfo = qinfo; }
    public void setWbinfo(Wbinfo wbinfo) { this.wbinfo = wbinfo; }
    public void setKinfo(Kinfo kinfo) { this.kinfo = kinfo; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        // Ids 1 and 6 to 8 hold nested structs and skip the is(...) check here, leaving any type
        // handling to struct.
        case 1: headBeen = struct(p, f, HeadBeen.class); break;
        case 2: if (is(p, f, TType.STRING)) openid = p.readString(); break;
        case 3: if (is(p, f, TType.STRING)) imei = p.readString(); break;
        case 4: if (is(p, f, TType.I16)) sex = p.readI16(); break;
        case 5: if (is(p, f, TType.STRING)) brithday = p.readString(); break;
        // If a message carries only ids 1 and 2, qinfo, wbinfo and kinfo stay null and sex stays
        // 0.
        case 6: qinfo = struct(p, f, Qinfo.class); break;
        case 7: wbinfo = struct(p, f, Wbinfo.class); break;
        case 8: kinfo = struct(p, f, Kinfo.class); break;
        default: super.readField(p, f);
        }
    }

    /**
     * Every field is passed to put, including nested structs that were never set and so are still
     * null.
     */
    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "headBeen", headBeen);
        put(p, 2, "openid", openid);
        put(p, 3, "imei", imei);
        put(p, 4, "sex", sex);
        put(p, 5, "brithday", brithday);
        put(p, 6, "qinfo", qinfo);
        put(p, 7, "wbinfo", wbinfo);
        put(p, 8, "kinfo", kinfo);
    }
}
