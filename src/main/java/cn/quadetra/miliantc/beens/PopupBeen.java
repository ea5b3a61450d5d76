/*
 * Struct with an int uid, five strings (nick, headurl, qq, weixin and shortMobile) and a short
 * verifyMobile at ids 1 to 7. readField reads each value only when is(...) accepts the expected
 * type, leaving the field unchanged on a mismatch. writeFields emits all seven in id order.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class PopupBeen extends TStructBase {
    public int uid;
    public String nick;
    public String headurl;
    public String qq;
    public String weixin;
    public String shortMobile;
    /**
     * verifyMobile has no getter, so read it through the public field.
     */
    public short verifyMobile;

    /**
     * The getters cover uid and the five strings, and none of the fields has a setter.
     */
    public int getUid() { return uid; }
    public String getNick() { return nick; }
    public String getHeadurl() { return headurl; }
    public String getQq() { return qq; }
    public String getWeixin() { return weixin; }
    public String getShortMobile() { return shortMobile; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: if (is(p, f, TType.I32)) uid = p.readI32(); break;
        case 2: if (is(p, f, TType.STRING)) nick = p.readString(); break;
        case 3: if (is(p, f, TType.STRING)) headurl = p.readString(); break;
        case 4: if (is(p, f, TType.STRING)) qq = p.readString(); break;
        case 5: if (is(p, f, TType.STRING)) weixin = p.readString(); break;
        case 6: if (is(p, f, TType.STRING)) shortMobile = p.readString(); break;
        // If id 7 arrives as I32, verifyMobile keeps its value and the field is not passed to the
        // base class.
        case 7: if (is(p, f, TType.I16)) verifyMobile = p.readI16(); break;
        default: super.readField(p, f);
        }
    }

    /**
     * The ids 1 to 7 here must stay in step with the cases in readField.
     */
    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "uid", uid);
        put(p, 2, "nick", nick);
        put(p, 3, "headurl", headurl);
        put(p, 4, "qq", qq);
        put(p, 5, "weixin", weixin);
        put(p, 6, "shortMobile", shortMobile);
        put(p, 7, "verifyMobile", verifyMobile);
    }
}
