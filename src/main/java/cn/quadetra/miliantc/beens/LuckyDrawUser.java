/*
 * Struct with three strings, name, time and giftname, at ids 1 to 3. It has getters only.
 * readField reads each string only when is(...) accepts STRING, and writeFields emits them in id
 * order.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class LuckyDrawUser extends TStructBase {
    public String name;
    public String time;
    public String giftname;

    /**
     * With no setters, the values come from readField or from direct writes to the public fields.
     */
    public String getName() { return name; }
    public String getTime() { return time; }
    public String getGiftname() { return giftname; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        // A wrong-typed id 1 leaves name unchanged and does not reach super.readField.
        case 1: if (is(p, f, TType.STRING)) name = p.readString(); break;
        case 2: if (is(p, f, TType.STRING)) time = p.readString(); break;
        case 3: if (is(p, f, TType.STRING)) giftname = p.readString(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "name", name);
        put(p, 2, "time", time);
        put(p, 3, "giftname", giftname);
    }
}
