/*
 * Struct that carries a HeadBeen, an int tid, a short itype and a string content at ids 1 to 4. It
 * has setters only. readField checks each primitive's wire type with is(...) first, and
 * writeFields emits the four fields in id order.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class ImpeachBeen extends TStructBase {
    public HeadBeen headBeen;
    public int tid;
    /**
     * A short, so setItype needs a cast from int, limiting values to -32768 to 32767.
     */
    public short itype;
    public String content;

    public void setHeadBeen(HeadBeen headBeen) { this.headBeen = headBeen; }
    public void setTid(int tid) { this.tid = tid; }
    public void setItype(short itype) { this.itype = itype; }
    public void setContent(String content) { this.content = content; }

    /**
     * For a header with id 4 and type STRING, content is read. If the same id arrives with another
     * type, content keeps its earlier value.
     */
    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: headBeen = struct(p, f, HeadBeen.class); break;
        case 2: if (is(p, f, TType.I32)) tid = p.readI32(); break;
        case 3: if (is(p, f, TType.I16)) itype = p.readI16(); break;
        case 4: if (is(p, f, TType.STRING)) content = p.readString(); break;
        default: super.readField(p, f);
        }
    }

    /**
     * Writes content even when it is null. What put does with a null value is left to TStructBase.
     */
    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "headBeen", headBeen);
        put(p, 2, "tid", tid);
        put(p, 3, "itype", itype);
        put(p, 4, "content", content);
    }
}
