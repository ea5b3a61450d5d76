/*
 * Upload payload struct with a HeadBeen, an int tid, a short mediaType, an int mediatime, and two
 * byte arrays (body and videopic) at ids 1 to 6. The arrays are read through the base binary
 * helper. writeFields emits all six in id order. All fields are set-only.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class MediaBeen extends TStructBase {
    public HeadBeen headBeen;
    public int tid;
    public short mediaType;
    public int mediatime;
    /**
     * The binary fields have no is(...) check here, and a missing id leaves the array null.
     */
    public byte[] body;
    public byte[] videopic;

    public void setHeadBeen(HeadBeen headBeen) { this.headBeen = headBeen; }
    public void setTid(int tid) { this.tid = tid; }
    public void setMediaType(short mediaType) { this.mediaType = mediaType; }
    public void setMediatime(int mediatime) { this.mediatime = mediatime; }
    /**
     * The setters keep the caller's arrays, so changing them before writeFields runs changes what
     * is sent.
     */
    public void setBody(byte[] body) { this.body = body; }
    public void setVideopic(byte[] videopic) { this.videopic = videopic; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: headBeen = struct(p, f, HeadBeen.class); break;
        case 2: if (is(p, f, TType.I32)) tid = p.readI32(); break;
        case 3: if (is(p, f, TType.I16)) mediaType = p.readI16(); break;
        case 4: if (is(p, f, TType.I32)) mediatime = p.readI32(); break;
        // binary receives the field header, unlike the string cases, which use is(...) and
        // readString.
        case 5: body = binary(p, f); break;
        case 6: videopic = binary(p, f); break;
        default: super.readField(p, f);
        }
    }

    /**
     * Field order and ids must match readField, or body and videopic would swap on the next read.
     */
    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "headBeen", headBeen);
        put(p, 2, "tid", tid);
        put(p, 3, "mediaType", mediaType);
        put(p, 4, "mediatime", mediatime);
        put(p, 5, "body", body);
        put(p, 6, "videopic", videopic);
    }
}
