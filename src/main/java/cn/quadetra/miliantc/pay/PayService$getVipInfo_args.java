/*
 * Arguments of getVipInfo: uid and type are I32 fields with ids 1 and 2, and ver and sign are
 * strings with ids 3 and 4. readField stores a known id only when is accepts its wire type and
 * hands other ids to the base class. writeFields passes all four fields to put.
 */
package cn.quadetra.miliantc.pay;

import cn.quadetra.miliantc.beens.TStructBase;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class PayService$getVipInfo_args extends TStructBase {
    public int uid;
    public int type;
    public String ver;
    public String sign;

    public void setUid(int uid) { this.uid = uid; }
    public void setType(int type) { this.type = type; }
    public void setVer(String ver) { this.ver = ver; }
    public void setSign(String sign) { this.sign = sign; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: if (is(p, f, TType.I32)) uid = p.readI32(); break;
        case 2: if (is(p, f, TType.I32)) type = p.readI32(); break;
        case 3: if (is(p, f, TType.STRING)) ver = p.readString(); break;
        case 4: if (is(p, f, TType.STRING)) sign = p.readString(); break;
        default: super.readField(p, f);
        }
    }

    /**
     * There are no set flags, so uid and type are passed to put even when never set, and they are
     * then 0.
     */
    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "uid", uid);
        put(p, 2, "type", type);
        put(p, 3, "ver", ver);
        put(p, 4, "sign", sign);
    }
}
