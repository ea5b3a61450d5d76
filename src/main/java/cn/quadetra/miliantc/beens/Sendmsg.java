/*
 * Struct of a nested HeadBeen (id 1), touid as an i32 (id 2) and content as a string (id 3). touid
 * is always written, while a null headBeen or content is left out. Mismatched types and unknown
 * ids are skipped on read.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

/**
 * A chat message to user touid, sent through the server.
 */
public class Sendmsg extends TStructBase {
    public HeadBeen headBeen;
    public int touid;
    public String content;

    /**
     * Kept alongside the three-argument constructor because TStructBase creates instances with
     * Class.newInstance.
     */
    public Sendmsg() {
    }

    public Sendmsg(HeadBeen headBeen, int touid, String content) {
        this.headBeen = headBeen;
        this.touid = touid;
        this.content = content;
    }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: headBeen = struct(p, f, HeadBeen.class); break;
        case 2: if (is(p, f, TType.I32)) touid = p.readI32(); break;
        case 3: if (is(p, f, TType.STRING)) content = p.readString(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "headBeen", headBeen);
        put(p, 2, "touid", touid);
        put(p, 3, "content", content);
    }
}
