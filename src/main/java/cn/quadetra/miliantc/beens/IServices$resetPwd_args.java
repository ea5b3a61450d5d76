/*
 * Argument struct carrying one ResetPwd at field id 1. readField reads it, and writeFields writes
 * it under the same id.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

public class IServices$resetPwd_args extends TStructBase {
    public ResetPwd rp;

    public void setRp(ResetPwd rp) { this.rp = rp; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: rp = struct(p, f, ResetPwd.class); break;
        // Other ids fall to the base class.
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "rp", rp);
    }
}
