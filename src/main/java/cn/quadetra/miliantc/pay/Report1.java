/*
 * Report struct carrying device, channel and user fields under ids 1 to 11. readField stores each
 * known id into its public field when is accepts the wire type; any other id goes to the base
 * class. writeFields passes all eleven fields to put in id order.
 */
package cn.quadetra.miliantc.pay;

import cn.quadetra.miliantc.beens.TStructBase;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class Report1 extends TStructBase {
    public int deviceType;
    public String mobile;
    public String os;
    public String imei;
    public String imsi;
    public String chId;
    public String modules;
    public String oper;
    /**
     * The only 64-bit field, with id 9; appId, id 10, stays 32-bit.
     */
    public long uid;
    public int appId;
    public String v1;

    public void setDeviceType(int deviceType) { this.deviceType = deviceType; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public void setOs(String os) { this.os = os; }
    public void setImei(String imei) { this.imei = imei; }
    public void setImsi(String imsi) { this.imsi = imsi; }
    public void setChId(String chId) { this.chId = chId; }
    public void setModules(String modules) { this.modules = modules; }
    public void setOper(String oper) { this.oper = oper; }
    public void setUid(long uid) { this.uid = uid; }
    public void setAppId(int appId) { this.appId = appId; }
    public void setV1(String v1) { this.v1 = v1; }

    /**
     * Each id is assigned whenever it appears, so if the input repeats an id, the last value wins.
     */
    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: if (is(p, f, TType.I32)) deviceType = p.readI32(); break;
        case 2: if (is(p, f, TType.STRING)) mobile = p.readString(); break;
        case 3: if (is(p, f, TType.STRING)) os = p.readString(); break;
        case 4: if (is(p, f, TType.STRING)) imei = p.readString(); break;
        case 5: if (is(p, f, TType.STRING)) imsi = p.readString(); break;
        case 6: if (is(p, f, TType.STRING)) chId = p.readString(); break;
        case 7: if (is(p, f, TType.STRING)) modules = p.readString(); break;
        case 8: if (is(p, f, TType.STRING)) oper = p.readString(); break;
        // A uid sent with any type other than I64, for example as I32, is not assigned here, and
        // uid keeps its previous value.
        case 9: if (is(p, f, TType.I64)) uid = p.readI64(); break;
        case 10: if (is(p, f, TType.I32)) appId = p.readI32(); break;
        case 11: if (is(p, f, TType.STRING)) v1 = p.readString(); break;
        default: super.readField(p, f);
        }
    }

    /**
     * deviceType and appId have no set flag, so a report built without their setters passes 0 for
     * them.
     */
    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "deviceType", deviceType);
        put(p, 2, "mobile", mobile);
        put(p, 3, "os", os);
        put(p, 4, "imei", imei);
        put(p, 5, "imsi", imsi);
        put(p, 6, "chId", chId);
        put(p, 7, "modules", modules);
        put(p, 8, "oper", oper);
        put(p, 9, "uid", uid);
        put(p, 10, "appId", appId);
        put(p, 11, "v1", v1);
    }
}
