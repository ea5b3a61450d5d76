/*
 * Carries eight values as a Thrift struct with field ids 1 to 8 in declaration order: seven
 * strings plus sex as an i16. readField matches each incoming id to its field and passes any other
 * id to TStructBase, which skips it. writeFields emits the fields in ascending id order through
 * put.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class Qinfo extends TStructBase {
    public String openid;
    public String nickname;
    /**
     * Always written, even when 0, because put receives it boxed as a Short and so never sees
     * null; the seven string fields are left off the wire while null.
     */
    public short sex;
    public String figureurl;
    public String qq_level;
    public String qq_vip_level;
    public String province;
    public String city;

    public String getOpenid() { return openid; }
    public void setOpenid(String openid) { this.openid = openid; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public short getSex() { return sex; }
    public void setSex(short sex) { this.sex = sex; }
    public void setFigureurl(String figureurl) { this.figureurl = figureurl; }
    public void setQq_level(String qq_level) { this.qq_level = qq_level; }
    public void setQq_vip_level(String qq_vip_level) { this.qq_vip_level = qq_vip_level; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        // If field 1 arrives with a type other than string, is skips its value and openid keeps
        // what it held before, which is null on a fresh instance. The other cases behave the same
        // way with their own types.
        case 1: if (is(p, f, TType.STRING)) openid = p.readString(); break;
        case 2: if (is(p, f, TType.STRING)) nickname = p.readString(); break;
        case 3: if (is(p, f, TType.I16)) sex = p.readI16(); break;
        case 4: if (is(p, f, TType.STRING)) figureurl = p.readString(); break;
        case 5: if (is(p, f, TType.STRING)) qq_level = p.readString(); break;
        case 6: if (is(p, f, TType.STRING)) qq_vip_level = p.readString(); break;
        case 7: if (is(p, f, TType.STRING)) province = p.readString(); break;
        case 8: if (is(p, f, TType.STRING)) city = p.readString(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "openid", openid);
        put(p, 2, "nickname", nickname);
        put(p, 3, "sex", sex);
        put(p, 4, "figureurl", figureurl);
        put(p, 5, "qq_level", qq_level);
        put(p, 6, "qq_vip_level", qq_vip_level);
        put(p, 7, "province", province);
        put(p, 8, "city", city);
    }
}
