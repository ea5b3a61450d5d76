/*
 * Pairs a nested UserSimpleBeen (id 1) with visitTime (id 2), a string kept as received. Null
 * fields are not written, and other incoming ids are skipped.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class VisitBeen extends TStructBase {
    public UserSimpleBeen usb;
    public String visitTime;

    public UserSimpleBeen getUsb() { return usb; }
    public String getVisitTime() { return visitTime; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: usb = struct(p, f, UserSimpleBeen.class); break;
        case 2: if (is(p, f, TType.STRING)) visitTime = p.readString(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "usb", usb);
        put(p, 2, "visitTime", visitTime);
    }
}
