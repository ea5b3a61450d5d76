/*
 * Carries one ImpeachBeen at id 1 and no HeadBeen; readField passes every other id to the base
 * class, and writeFields emits only that field.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

public class IServices$impeach_args extends TStructBase {
    public ImpeachBeen impeachBeen;

    public void setImpeachBeen(ImpeachBeen impeachBeen) { this.impeachBeen = impeachBeen; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: impeachBeen = struct(p, f, ImpeachBeen.class); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "impeachBeen", impeachBeen);
    }
}
