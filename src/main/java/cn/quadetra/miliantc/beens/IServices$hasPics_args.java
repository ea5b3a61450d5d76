/*
 * Carries a session string at id 1 and no HeadBeen; it is read only when is() accepts the field as
 * STRING, and other ids go to the base class.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class IServices$hasPics_args extends TStructBase {
    public String session;

    public void setSession(String session) { this.session = session; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: if (is(p, f, TType.STRING)) session = p.readString(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "session", session);
    }
}
