/*
 * Argument struct for upload that wraps one UploadFileBeen at field id 1. readField fills it
 * through the base struct helper, and writeFields emits it under the same id.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

public class IServices$upload_args extends TStructBase {
    public UploadFileBeen uploadFileBeen;

    public void setUploadFileBeen(UploadFileBeen uploadFileBeen) { this.uploadFileBeen = uploadFileBeen; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        // Unmatched ids fall through to the base class.
        case 1: uploadFileBeen = struct(p, f, UploadFileBeen.class); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "uploadFileBeen", uploadFileBeen);
    }
}
