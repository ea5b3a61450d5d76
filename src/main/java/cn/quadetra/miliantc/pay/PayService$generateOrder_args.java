/*
 * Arguments of generateOrder, built on TStructBase. readField stores each known field id into its
 * public field and hands other ids to the base class. writeFields passes all ten fields to put in
 * id order. Unlike the gift arguments these have no set flags, so an int that was never set holds
 * 0 and goes to put like any other value.
 */
package cn.quadetra.miliantc.pay;

import cn.quadetra.miliantc.beens.TStructBase;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class PayService$generateOrder_args extends TStructBase {
    public int uid;
    public int type;
    public String descName;
    public int count;
    public String ver;
    public String mac;
    public String extra1;
    public String extra2;
    public String extra3;
    public String sign;

    public void setUid(int uid) { this.uid = uid; }
    public void setType(int type) { this.type = type; }
    public void setDescName(String descName) { this.descName = descName; }
    public void setCount(int count) { this.count = count; }
    public void setVer(String ver) { this.ver = ver; }
    public void setMac(String mac) { this.mac = mac; }
    public void setExtra1(String extra1) { this.extra1 = extra1; }
    public void setExtra2(String extra2) { this.extra2 = extra2; }
    public void setExtra3(String extra3) { this.extra3 = extra3; }
    public void setSign(String sign) { this.sign = sign; }

    /**
     * A value is stored only when is accepts the field's wire type for that id. Otherwise the
     * field keeps its previous value, which is 0 or null on a new instance.
     */
    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: if (is(p, f, TType.I32)) uid = p.readI32(); break;
        case 2: if (is(p, f, TType.I32)) type = p.readI32(); break;
        case 3: if (is(p, f, TType.STRING)) descName = p.readString(); break;
        case 4: if (is(p, f, TType.I32)) count = p.readI32(); break;
        case 5: if (is(p, f, TType.STRING)) ver = p.readString(); break;
        case 6: if (is(p, f, TType.STRING)) mac = p.readString(); break;
        case 7: if (is(p, f, TType.STRING)) extra1 = p.readString(); break;
        case 8: if (is(p, f, TType.STRING)) extra2 = p.readString(); break;
        case 9: if (is(p, f, TType.STRING)) extra3 = p.readString(); break;
        case 10: if (is(p, f, TType.STRING)) sign = p.readString(); break;
        // Ids outside 1 to 10 go to the base class.
        default: super.readField(p, f);
        }
    }

    /**
     * Ids and names here must match readField and the peer's definition; sign is last, with id 10.
     */
    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "uid", uid);
        put(p, 2, "type", type);
        put(p, 3, "descName", descName);
        put(p, 4, "count", count);
        put(p, 5, "ver", ver);
        put(p, 6, "mac", mac);
        put(p, 7, "extra1", extra1);
        put(p, 8, "extra2", extra2);
        put(p, 9, "extra3", extra3);
        put(p, 10, "sign", sign);
    }
}
