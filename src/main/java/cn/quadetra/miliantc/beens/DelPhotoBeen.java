/*
 * Thrift request of a HeadBeen header at field 1 and an i32 pid at field 2; it has setters only,
 * so callers fill it before writeFields emits both fields.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class DelPhotoBeen extends TStructBase {
    public HeadBeen headBeen;
    public int pid;

    public void setHeadBeen(HeadBeen headBeen) { this.headBeen = headBeen; }
    public void setPid(int pid) { this.pid = pid; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        // The header is read as a nested struct through struct().
        case 1: headBeen = struct(p, f, HeadBeen.class); break;
        case 2: if (is(p, f, TType.I32)) pid = p.readI32(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "headBeen", headBeen);
        put(p, 2, "pid", pid);
    }
}
