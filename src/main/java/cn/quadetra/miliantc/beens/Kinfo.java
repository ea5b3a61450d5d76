/*
 * Struct with openid, nickname, sex, brithday, province and city at ids 1 to 6, mixing strings
 * with shorts. readField reads each value only when is(...) accepts that id's expected type, and
 * otherwise leaves the field as it was. writeFields emits all six in id order, so both methods
 * must keep the same ids. The getters and setters do not pair up for every field.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class Kinfo extends TStructBase {
    public String openid;
    public String nickname;
    public short sex;
    public String brithday;
    public short province;
    public short city;

    /**
     * Only openid, sex and brithday have getters.
     */
    public String getOpenid() { return openid; }
    public void setOpenid(String openid) { this.openid = openid; }
    /**
     * nickname has a setter but no getter, so read it through the public field.
     */
    public void setNickname(String nickname) { this.nickname = nickname; }
    public short getSex() { return sex; }
    public void setSex(short sex) { this.sex = sex; }
    public String getBrithday() { return brithday; }
    public void setBrithday(String brithday) { this.brithday = brithday; }
    /**
     * province and city are shorts with setters only, so an int must be cast before it is set.
     */
    public void setProvince(short province) { this.province = province; }
    public void setCity(short city) { this.city = city; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: if (is(p, f, TType.STRING)) openid = p.readString(); break;
        case 2: if (is(p, f, TType.STRING)) nickname = p.readString(); break;
        // For a header with id 3 and type I16, sex is set through readI16. If id 3 arrives as I32,
        // sex keeps its prior value.
        case 3: if (is(p, f, TType.I16)) sex = p.readI16(); break;
        case 4: if (is(p, f, TType.STRING)) brithday = p.readString(); break;
        case 5: if (is(p, f, TType.I16)) province = p.readI16(); break;
        case 6: if (is(p, f, TType.I16)) city = p.readI16(); break;
        default: super.readField(p, f);
        }
    }

    /**
     * Field 4 goes out under the name brithday, matching the field as spelled.
     */
    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "openid", openid);
        put(p, 2, "nickname", nickname);
        put(p, 3, "sex", sex);
        put(p, 4, "brithday", brithday);
        put(p, 5, "province", province);
        put(p, 6, "city", city);
    }
}
