/*
 * Struct of a nested HeadBeen (id 1) and touid as an i32 (id 2). touid is written on every write,
 * 0 included, while a null headBeen is left out.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

/**
 * A greeting to user touid.
 */
public class Sayhi extends TStructBase {
    public HeadBeen headBeen;
    public int touid;

    /**
     * Needed because the other constructor is declared, and TStructBase creates instances through
     * Class.newInstance when reading nested structs, copying or clearing.
     */
    public Sayhi() {
    }

    public Sayhi(HeadBeen headBeen, int touid) {
        this.headBeen = headBeen;
        this.touid = touid;
    }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: headBeen = struct(p, f, HeadBeen.class); break;
        case 2: if (is(p, f, TType.I32)) touid = p.readI32(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "headBeen", headBeen);
        put(p, 2, "touid", touid);
    }
}
