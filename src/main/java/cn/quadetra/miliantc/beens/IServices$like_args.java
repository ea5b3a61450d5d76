/*
 * Argument struct holding a single Like under field id 1. writeFields writes it and readField
 * reads it back.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

public class IServices$like_args extends TStructBase {
    public Like l;

    public void setL(Like l) { this.l = l; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: l = struct(p, f, Like.class); break;
        // Any id other than 1 is handed to the base class.
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "l", l);
    }
}
