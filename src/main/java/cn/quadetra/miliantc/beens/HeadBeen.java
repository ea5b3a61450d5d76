/*
 * Holds the per-call header as a Thrift struct of eight fields, each bound to a fixed field id
 * from 1 (uid) to 8 (div). Decoding goes through readField one field at a time and encoding goes
 * through writeFields. Both are keyed by the same ids, and readField hands unrecognised ids to
 * TStructBase.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

/**
 * Request header sent with most calls: who calls (uid), from which client (os, platform, appid,
 * clientVersion, channel chl), and the token div built from the time in input.
 */
public class HeadBeen extends TStructBase {
    public int uid;
    public short os;
    public short platform;
    public short appid;
    public int clientVersion;
    public String chl;
    public String input;
    public String div;

    public HeadBeen() {
    }

    /**
     * Copies every field, and the String fields end up sharing the same objects with other, which
     * is harmless because Java strings are immutable. A null other throws NullPointerException.
     */
    public HeadBeen(HeadBeen other) {
        uid = other.uid;
        os = other.os;
        platform = other.platform;
        appid = other.appid;
        clientVersion = other.clientVersion;
        chl = other.chl;
        input = other.input;
        div = other.div;
    }

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public void setOs(short os) { this.os = os; }
    public void setPlatform(short platform) { this.platform = platform; }
    public void setAppid(short appid) { this.appid = appid; }
    public void setClientVersion(int clientVersion) { this.clientVersion = clientVersion; }
    public void setChl(String chl) { this.chl = chl; }
    public void setInput(String input) { this.input = input; }
    public void setDiv(String div) { this.div = div; }

    /**
     * A known id whose wire type is rejected by is leaves the field at its prior value; for
     * example, a string sent under id 1 does not change uid.
     */
    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: if (is(p, f, TType.I32)) uid = p.readI32(); break;
        case 2: if (is(p, f, TType.I16)) os = p.readI16(); break;
        case 3: if (is(p, f, TType.I16)) platform = p.readI16(); break;
        case 4: if (is(p, f, TType.I16)) appid = p.readI16(); break;
        case 5: if (is(p, f, TType.I32)) clientVersion = p.readI32(); break;
        case 6: if (is(p, f, TType.STRING)) chl = p.readString(); break;
        case 7: if (is(p, f, TType.STRING)) input = p.readString(); break;
        case 8: if (is(p, f, TType.STRING)) div = p.readString(); break;
        default: super.readField(p, f);
        }
    }

    /**
     * Writes all eight fields in id order; the names are only labels for the protocol, while
     * readField matches on the numeric id alone.
     */
    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "uid", uid);
        put(p, 2, "os", os);
        put(p, 3, "platform", platform);
        put(p, 4, "appid", appid);
        put(p, 5, "clientVersion", clientVersion);
        put(p, 6, "chl", chl);
        put(p, 7, "input", input);
        put(p, 8, "div", div);
    }
}
