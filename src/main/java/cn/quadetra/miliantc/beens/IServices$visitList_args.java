/*
 * Argument struct for visitList that holds one HeadBeen at field id 1. It is read through the base
 * struct helper and written with put under the same id.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

public class IServices$visitList_args extends TStructBase {
    public HeadBeen headBeen;

    public void setHeadBeen(HeadBeen headBeen) { this.headBeen = headBeen; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        // Other ids go to the base class.
        case 1: headBeen = struct(p, f, HeadBeen.class); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "headBeen", headBeen);
    }
}
