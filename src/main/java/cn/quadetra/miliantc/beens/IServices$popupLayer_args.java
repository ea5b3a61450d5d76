/*
 * Argument struct holding a GearchBeen at field id 1 under the name pearchBeen. writeFields also
 * writes it under that name.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

public class IServices$popupLayer_args extends TStructBase {
    public GearchBeen pearchBeen;

    public void setPearchBeen(GearchBeen pearchBeen) { this.pearchBeen = pearchBeen; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: pearchBeen = struct(p, f, GearchBeen.class); break;
        // Ids other than 1 are passed to the base class.
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "pearchBeen", pearchBeen);
    }
}
