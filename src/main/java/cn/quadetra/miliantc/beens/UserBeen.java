/*
 * Record of 28 fields as a Thrift struct, with ids 1 to 28 following declaration order. Ints go as
 * i32 and shorts as i16, alongside nine strings, one nested PhotoBeen and a list of PhotoBeen.
 * readField maps each id to its field, reading only when the wire type matches, and writeFields
 * emits the same ids in ascending order. Only overdays, svipoverdays, vipendtime and svipendtime
 * have setters.
 */
package cn.quadetra.miliantc.beens;

import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class UserBeen extends TStructBase {
    /**
     * Like each int and short field here, written on every write, 0 included, because put sees a
     * boxed value that is never null.
     */
    public int uid;
    public String mlId;
    /**
     * Written whenever non-null, like the other strings, so it is part of every serialized form,
     * including the bytes that deepCopy and compareTo build.
     */
    public String pwd;
    public String nick;
    public short sex;
    public short age;
    public short stature;
    /**
     * An i16 here, whereas Qinfo carries province and city as strings.
     */
    public short province;
    public short city;
    public String intro;
    public String qq;
    public String weixin;
    public String shortMobile;
    public PhotoBeen photo;
    /**
     * Read through list into an ArrayList of PhotoBeen and written as a list of structs. A null
     * leaves id 15 off the wire, while an empty list is written with size 0.
     */
    public List<PhotoBeen> listphoto;
    public int overdays;
    public int svipoverdays;
    /**
     * Kept as the raw strings from ids 18 and 19; nothing in this class parses them.
     */
    public String vipendtime;
    public String svipendtime;
    public short isContactOpen;
    public short isMlhelperOpen;
    public short isAutoanswer;
    public short idcardStatus;
    public short loveAgeMin;
    public short loveAgeMax;
    public short loveStatureMin;
    public short loveStatureMax;
    public short loveProvince;

    public int getUid() { return uid; }
    public String getMlId() { return mlId; }
    public String getPwd() { return pwd; }
    public String getNick() { return nick; }
    public short getSex() { return sex; }
    public short getAge() { return age; }
    public short getStature() { return stature; }
    public short getProvince() { return province; }
    public short getCity() { return city; }
    public String getIntro() { return intro; }
    public String getQq() { return qq; }
    public String getWeixin() { return weixin; }
    public String getShortMobile() { return shortMobile; }
    public PhotoBeen getPhoto() { return photo; }
    /**
     * Returns the list object itself, so changes made through it reach this record and its next
     * serialization.
     */
    public List<PhotoBeen> getListphoto() { return listphoto; }
    public int getOverdays() { return overdays; }
    public void setOverdays(int overdays) { this.overdays = overdays; }
    public int getSvipoverdays() { return svipoverdays; }
    public void setSvipoverdays(int svipoverdays) { this.svipoverdays = svipoverdays; }
    public void setVipendtime(String vipendtime) { this.vipendtime = vipendtime; }
    public void setSvipendtime(String svipendtime) { this.svipendtime = svipendtime; }
    public short getIsContactOpen() { return isContactOpen; }
    public short getIsMlhelperOpen() { return isMlhelperOpen; }
    public short getIsAutoanswer() { return isAutoanswer; }
    public short getIdcardStatus() { return idcardStatus; }
    public short getLoveAgeMin() { return loveAgeMin; }
    public short getLoveAgeMax() { return loveAgeMax; }
    public short getLoveStatureMin() { return loveStatureMin; }
    public short getLoveStatureMax() { return loveStatureMax; }
    public short getLoveProvince() { return loveProvince; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: if (is(p, f, TType.I32)) uid = p.readI32(); break;
        case 2: if (is(p, f, TType.STRING)) mlId = p.readString(); break;
        case 3: if (is(p, f, TType.STRING)) pwd = p.readString(); break;
        case 4: if (is(p, f, TType.STRING)) nick = p.readString(); break;
        case 5: if (is(p, f, TType.I16)) sex = p.readI16(); break;
        case 6: if (is(p, f, TType.I16)) age = p.readI16(); break;
        case 7: if (is(p, f, TType.I16)) stature = p.readI16(); break;
        case 8: if (is(p, f, TType.I16)) province = p.readI16(); break;
        case 9: if (is(p, f, TType.I16)) city = p.readI16(); break;
        case 10: if (is(p, f, TType.STRING)) intro = p.readString(); break;
        case 11: if (is(p, f, TType.STRING)) qq = p.readString(); break;
        case 12: if (is(p, f, TType.STRING)) weixin = p.readString(); break;
        case 13: if (is(p, f, TType.STRING)) shortMobile = p.readString(); break;
        // A field 14 of another wire type sets photo to null instead of keeping the old value. The
        // scalar cases differ: they leave their field untouched.
        case 14: photo = struct(p, f, PhotoBeen.class); break;
        // The same holds for field 15: a non-list type gives null, and each element of a list is
        // read as a PhotoBeen.
        case 15: listphoto = list(p, f, PhotoBeen.class); break;
        case 16: if (is(p, f, TType.I32)) overdays = p.readI32(); break;
        case 17: if (is(p, f, TType.I32)) svipoverdays = p.readI32(); break;
        case 18: if (is(p, f, TType.STRING)) vipendtime = p.readString(); break;
        case 19: if (is(p, f, TType.STRING)) svipendtime = p.readString(); break;
        case 20: if (is(p, f, TType.I16)) isContactOpen = p.readI16(); break;
        case 21: if (is(p, f, TType.I16)) isMlhelperOpen = p.readI16(); break;
        case 22: if (is(p, f, TType.I16)) isAutoanswer = p.readI16(); break;
        case 23: if (is(p, f, TType.I16)) idcardStatus = p.readI16(); break;
        case 24: if (is(p, f, TType.I16)) loveAgeMin = p.readI16(); break;
        case 25: if (is(p, f, TType.I16)) loveAgeMax = p.readI16(); break;
        case 26: if (is(p, f, TType.I16)) loveStatureMin = p.readI16(); break;
        case 27: if (is(p, f, TType.I16)) loveStatureMax = p.readI16(); break;
        case 28: if (is(p, f, TType.I16)) loveProvince = p.readI16(); break;
        // Ids above 28, and ids of 0 or below, go to TStructBase and are skipped.
        default: super.readField(p, f);
        }
    }

    /**
     * A freshly built UserBeen still writes 17 fields, the 3 ints and 14 shorts. Only the nine
     * strings, photo and listphoto can be null and skipped.
     */
    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "uid", uid);
        put(p, 2, "mlId", mlId);
        put(p, 3, "pwd", pwd);
        put(p, 4, "nick", nick);
        put(p, 5, "sex", sex);
        put(p, 6, "age", age);
        put(p, 7, "stature", stature);
        put(p, 8, "province", province);
        put(p, 9, "city", city);
        put(p, 10, "intro", intro);
        put(p, 11, "qq", qq);
        put(p, 12, "weixin", weixin);
        put(p, 13, "shortMobile", shortMobile);
        put(p, 14, "photo", photo);
        put(p, 15, "listphoto", listphoto);
        put(p, 16, "overdays", overdays);
        put(p, 17, "svipoverdays", svipoverdays);
        put(p, 18, "vipendtime", vipendtime);
        put(p, 19, "svipendtime", svipendtime);
        put(p, 20, "isContactOpen", isContactOpen);
        put(p, 21, "isMlhelperOpen", isMlhelperOpen);
        put(p, 22, "isAutoanswer", isAutoanswer);
        put(p, 23, "idcardStatus", idcardStatus);
        put(p, 24, "loveAgeMin", loveAgeMin);
        put(p, 25, "loveAgeMax", loveAgeMax);
        put(p, 26, "loveStatureMin", loveStatureMin);
        put(p, 27, "loveStatureMax", loveStatureMax);
        put(p, 28, "loveProvince", loveProvince);
    }
}
