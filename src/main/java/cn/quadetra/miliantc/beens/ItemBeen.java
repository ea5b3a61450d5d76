/*
 * Struct with an int id, three strings (name, desc, iconUrl) and a short price at ids 1 to 5. It
 * exposes getters only. readField reads each value only when is(...) accepts the expected wire
 * type, and writeFields puts all five back in id order.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class ItemBeen extends TStructBase {
    public int id;
    public String name;
    public String desc;
    public String iconUrl;
    /**
     * A 16-bit short read with readI16, so it holds -32768 to 32767.
     */
    public short price;

    /**
     * With no setters, the values come from readField or from direct writes to the public fields.
     */
    public int getId() { return id; }
    public String getName() { return name; }
    public String getDesc() { return desc; }
    public String getIconUrl() { return iconUrl; }
    public short getPrice() { return price; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: if (is(p, f, TType.I32)) id = p.readI32(); break;
        case 2: if (is(p, f, TType.STRING)) name = p.readString(); break;
        case 3: if (is(p, f, TType.STRING)) desc = p.readString(); break;
        case 4: if (is(p, f, TType.STRING)) iconUrl = p.readString(); break;
        // A price field arriving as I32 instead of I16 leaves price unchanged and is not passed to
        // the base class.
        case 5: if (is(p, f, TType.I16)) price = p.readI16(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "id", id);
        put(p, 2, "name", name);
        put(p, 3, "desc", desc);
        put(p, 4, "iconUrl", iconUrl);
        put(p, 5, "price", price);
    }
}
