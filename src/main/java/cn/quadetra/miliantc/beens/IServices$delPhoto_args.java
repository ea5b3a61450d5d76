/*
 * Carries one DelPhotoBeen at id 1 in place of a HeadBeen; readField passes every other id to the
 * base class, and writeFields emits just this field.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

public class IServices$delPhoto_args extends TStructBase {
    public DelPhotoBeen delPhotoBeen;

    public void setDelPhotoBeen(DelPhotoBeen delPhotoBeen) { this.delPhotoBeen = delPhotoBeen; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: delPhotoBeen = struct(p, f, DelPhotoBeen.class); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "delPhotoBeen", delPhotoBeen);
    }
}
