/*
 * Argument struct for sendmsg that holds one Sendmsg under field id 1. readField fills it from a
 * protocol and writeFields puts it back under that same id.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

public class IServices$sendmsg_args extends TStructBase {
    public Sendmsg sm;

    public void setSm(Sendmsg sm) { this.sm = sm; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: sm = struct(p, f, Sendmsg.class); break;
        // Any id other than 1 goes to TStructBase.readField.
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "sm", sm);
    }
}
