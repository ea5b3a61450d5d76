/*
 * Argument struct of four fields at ids 1 to 4: a session string, an int pid, and two strings,
 * degree and url. Like picList_args and pubBlack_args, it starts with a session string rather than
 * a HeadBeen.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class IServices$overturnPic_args extends TStructBase {
    public String session;
    public int pid;
    public String degree;
    public String url;

    public void setSession(String session) { this.session = session; }
    public void setPid(int pid) { this.pid = pid; }
    public void setDegree(String degree) { this.degree = degree; }
    public void setUrl(String url) { this.url = url; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: if (is(p, f, TType.STRING)) session = p.readString(); break;
        case 2: if (is(p, f, TType.I32)) pid = p.readI32(); break;
        // degree travels as a string rather than a number. Writers must send it as TType.STRING,
        // or the is check here leaves it unset.
        case 3: if (is(p, f, TType.STRING)) degree = p.readString(); break;
        case 4: if (is(p, f, TType.STRING)) url = p.readString(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "session", session);
        put(p, 2, "pid", pid);
        put(p, 3, "degree", degree);
        put(p, 4, "url", url);
    }
}
