/*
 * Struct with an int pid, a string localuri and a short status at ids 1 to 3. readField sets each
 * only when is(...) accepts the wire type, and writeFields emits the three in id order.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class PhotoBeen extends TStructBase {
    public int pid;
    public String localuri;
    public short status;

    public int getPid() { return pid; }
    public String getLocaluri() { return localuri; }
    /**
     * Returns this, so calls can be chained, for example new PhotoBeen().setLocaluri(uri).
     */
    public PhotoBeen setLocaluri(String localuri) { this.localuri = localuri; return this; }
    public short getStatus() { return status; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: if (is(p, f, TType.I32)) pid = p.readI32(); break;
        case 2: if (is(p, f, TType.STRING)) localuri = p.readString(); break;
        // status is read with readI16, so it holds -32768 to 32767.
        case 3: if (is(p, f, TType.I16)) status = p.readI16(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "pid", pid);
        put(p, 2, "localuri", localuri);
        put(p, 3, "status", status);
    }
}
