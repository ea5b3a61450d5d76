/*
 * Thrift struct with an i32 id, two URL strings and a nested AckBeen reply at field ids 1 to 4;
 * TStructBase drives reading and writing.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class ActiveBeen extends TStructBase {
    public int id;
    public String iconUrl;
    public String bannerUrl;
    public AckBeen ack;

    public int getId() { return id; }
    public String getIconUrl() { return iconUrl; }
    public String getBannerUrl() { return bannerUrl; }
    public AckBeen getAck() { return ack; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: if (is(p, f, TType.I32)) id = p.readI32(); break;
        case 2: if (is(p, f, TType.STRING)) iconUrl = p.readString(); break;
        case 3: if (is(p, f, TType.STRING)) bannerUrl = p.readString(); break;
        // The nested reply is read through struct() as an AckBeen, with no is() check as the
        // scalar cases have.
        case 4: ack = struct(p, f, AckBeen.class); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "id", id);
        put(p, 2, "iconUrl", iconUrl);
        put(p, 3, "bannerUrl", bannerUrl);
        // ack is written as field 4, the id it is read from.
        put(p, 4, "ack", ack);
    }
}
