/*
 * Argument struct for uploadMedia that wraps one MediaBeen at field id 1. It is read through the
 * base struct helper and written back with put.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

public class IServices$uploadMedia_args extends TStructBase {
    public MediaBeen mediaBeen;

    /**
     * The setter stores the reference, so later edits to that MediaBeen appear in the next write.
     */
    public void setMediaBeen(MediaBeen mediaBeen) { this.mediaBeen = mediaBeen; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: mediaBeen = struct(p, f, MediaBeen.class); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "mediaBeen", mediaBeen);
    }
}
