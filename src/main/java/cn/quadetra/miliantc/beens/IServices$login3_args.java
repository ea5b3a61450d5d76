/*
 * Argument struct wrapping one Login3Been as field id 1. readField and writeFields use the same
 * id, so the value survives a write and a read back.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

public class IServices$login3_args extends TStructBase {
    public Login3Been login3Been;

    public void setLogin3Been(Login3Been login3Been) { this.login3Been = login3Been; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: login3Been = struct(p, f, Login3Been.class); break;
        // Unrecognised ids fall through to the base class handling.
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "login3Been", login3Been);
    }
}
