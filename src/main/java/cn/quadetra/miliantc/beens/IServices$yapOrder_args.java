/*
 * Argument struct for yapOrder with five fields: a HeadBeen, two ints pType and oType, a short
 * bType, and a nested Extra, at ids 1 to 5. readField checks each primitive against its wire type
 * with is(...) before reading it, and fills the nested structs through the base struct helper.
 * writeFields emits all five in id order.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class IServices$yapOrder_args extends TStructBase {
    public HeadBeen headBeen;
    public int pType;
    public int oType;
    /**
     * The only 16-bit field here, read with readI16, so it holds -32768 to 32767.
     */
    public short bType;
    public Extra ext;

    public void setHeadBeen(HeadBeen headBeen) { this.headBeen = headBeen; }
    public void setPType(int pType) { this.pType = pType; }
    public void setOType(int oType) { this.oType = oType; }
    public void setBType(short bType) { this.bType = bType; }
    public void setExt(Extra ext) { this.ext = ext; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: headBeen = struct(p, f, HeadBeen.class); break;
        case 2: if (is(p, f, TType.I32)) pType = p.readI32(); break;
        case 3: if (is(p, f, TType.I32)) oType = p.readI32(); break;
        case 4: if (is(p, f, TType.I16)) bType = p.readI16(); break;
        // Extra is read the same way as HeadBeen, through struct with its own class.
        case 5: ext = struct(p, f, Extra.class); break;
        default: super.readField(p, f);
        }
    }

    /**
     * Ids 1 to 5 here must match the cases in readField, or a written struct will not read back
     * into the same fields.
     */
    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "headBeen", headBeen);
        put(p, 2, "pType", pType);
        put(p, 3, "oType", oType);
        put(p, 4, "bType", bType);
        put(p, 5, "ext", ext);
    }
}
