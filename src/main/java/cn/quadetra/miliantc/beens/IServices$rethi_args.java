/*
 * Argument struct holding one Rethi at field id 1. readField and writeFields agree on that id.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

public class IServices$rethi_args extends TStructBase {
    public Rethi rh;

    public void setRh(Rethi rh) { this.rh = rh; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: rh = struct(p, f, Rethi.class); break;
        // Any other id is delegated to the base class.
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "rh", rh);
    }
}
