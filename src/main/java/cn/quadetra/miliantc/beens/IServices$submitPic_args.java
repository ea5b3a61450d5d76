/*
 * Argument struct for submitPic that carries a session string, an int pid and a short state at ids
 * 1 to 3. readField assigns each value only when is(...) accepts the wire type for that id.
 * writeFields emits all three in id order.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class IServices$submitPic_args extends TStructBase {
    public String session;
    public int pid;
    /**
     * A short, so an int must be cast before it is passed to setState.
     */
    public short state;

    public void setSession(String session) { this.session = session; }
    public void setPid(int pid) { this.pid = pid; }
    public void setState(short state) { this.state = state; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        // The break ends the case whether or not is(...) accepted it, so a wrong-typed id 1 never
        // reaches super.readField and session keeps its value.
        case 1: if (is(p, f, TType.STRING)) session = p.readString(); break;
        case 2: if (is(p, f, TType.I32)) pid = p.readI32(); break;
        case 3: if (is(p, f, TType.I16)) state = p.readI16(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "session", session);
        put(p, 2, "pid", pid);
        put(p, 3, "state", state);
    }
}
