/*
 * Argument struct for submitPics that carries a session string at id 1 and a list of smPicBeans at
 * id 2. On read, the list comes from the base list helper. On write, put receives the whole list.
 */
package cn.quadetra.miliantc.beens;

import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class IServices$submitPics_args extends TStructBase {
    public String session;
    public List<smPicBeans> smpics;

    public void setSession(String session) { this.session = session; }
    /**
     * The setter keeps the caller's own list, so changes made to it before writeFields runs are
     * what get written.
     */
    public void setSmpics(List<smPicBeans> smpics) { this.smpics = smpics; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: if (is(p, f, TType.STRING)) session = p.readString(); break;
        case 2: smpics = list(p, f, smPicBeans.class); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "session", session);
        put(p, 2, "smpics", smpics);
    }
}
