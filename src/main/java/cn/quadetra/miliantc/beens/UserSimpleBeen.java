/*
 * Carries eight of UserBeen's fields as a Thrift struct, with ids 1 to 8 in declaration order.
 * uid, nick, sex, age, province, city, photo and svipoverdays sit under different ids than in
 * UserBeen.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class UserSimpleBeen extends TStructBase {
    public int uid;
    public String nick;
    public short sex;
    public short age;
    public short province;
    public short city;
    public PhotoBeen photo;
    public int svipoverdays;

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getNick() { return nick; }
    public void setNick(String nick) { this.nick = nick; }
    public short getSex() { return sex; }
    public void setSex(short sex) { this.sex = sex; }
    public short getAge() { return age; }
    public short getProvince() { return province; }
    public short getCity() { return city; }
    public PhotoBeen getPhoto() { return photo; }
    public void setPhoto(PhotoBeen photo) { this.photo = photo; }
    public int getSvipoverdays() { return svipoverdays; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: if (is(p, f, TType.I32)) uid = p.readI32(); break;
        case 2: if (is(p, f, TType.STRING)) nick = p.readString(); break;
        case 3: if (is(p, f, TType.I16)) sex = p.readI16(); break;
        case 4: if (is(p, f, TType.I16)) age = p.readI16(); break;
        case 5: if (is(p, f, TType.I16)) province = p.readI16(); break;
        case 6: if (is(p, f, TType.I16)) city = p.readI16(); break;
        // A field 7 that is not a struct sets photo to null; a nested PhotoBeen is rebuilt through
        // Class.newInstance.
        case 7: photo = struct(p, f, PhotoBeen.class); break;
        case 8: if (is(p, f, TType.I32)) svipoverdays = p.readI32(); break;
        default: super.readField(p, f);
        }
    }

    /**
     * A fresh instance writes six fields: uid, sex, age, province, city and svipoverdays. Only
     * nick and photo can be null and skipped.
     */
    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "uid", uid);
        put(p, 2, "nick", nick);
        put(p, 3, "sex", sex);
        put(p, 4, "age", age);
        put(p, 5, "province", province);
        put(p, 6, "city", city);
        put(p, 7, "photo", photo);
        put(p, 8, "svipoverdays", svipoverdays);
    }
}
