/*
 * Carries a nested HeadBeen (id 1), photoType as an i16 (id 2) and photofile as binary (id 3).
 * photoType is always written; headBeen and photofile are written only when non-null.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class UploadFileBeen extends TStructBase {
    public HeadBeen headBeen;
    public short photoType;
    public byte[] photofile;

    public void setHeadBeen(HeadBeen headBeen) { this.headBeen = headBeen; }
    public void setPhotoType(short photoType) { this.photoType = photoType; }
    public void setPhotofile(byte[] photofile) { this.photofile = photofile; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: headBeen = struct(p, f, HeadBeen.class); break;
        case 2: if (is(p, f, TType.I16)) photoType = p.readI16(); break;
        // binary reads the string-typed value as raw bytes, and put writes the byte[] back as a
        // string field through writeBinary.
        case 3: photofile = binary(p, f); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "headBeen", headBeen);
        put(p, 2, "photoType", photoType);
        put(p, 3, "photofile", photofile);
    }
}
