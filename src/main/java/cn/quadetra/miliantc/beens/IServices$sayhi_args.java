/*
 * Argument struct holding one Sayhi at field id 1, identical in layout to sayhi2_args.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

public class IServices$sayhi_args extends TStructBase {
    public Sayhi sh;

    public void setSh(Sayhi sh) { this.sh = sh; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: sh = struct(p, f, Sayhi.class); break;
        // Any id other than 1 goes to the base class readField.
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "sh", sh);
    }
}
