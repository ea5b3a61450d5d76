/*
 * Thrift struct of an ad: an i32 adid at field 1 and five strings at fields 2 to 6.
 * AdDownloadListener passes name and downUrl to DownloadService and reports adid through
 * AdStatTask.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class AdBean extends TStructBase {
    public int adid;
    public String name;
    public String desc;
    public String downDesc;
    public String logoUrl;
    public String downUrl;

    public int getAdid() { return adid; }
    public String getName() { return name; }
    public String getDesc() { return desc; }
    public String getDownDesc() { return downDesc; }
    public String getLogoUrl() { return logoUrl; }
    public String getDownUrl() { return downUrl; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        // Each field is read only when is() accepts its type; unknown ids fall to TStructBase.
        case 1: if (is(p, f, TType.I32)) adid = p.readI32(); break;
        case 2: if (is(p, f, TType.STRING)) name = p.readString(); break;
        case 3: if (is(p, f, TType.STRING)) desc = p.readString(); break;
        case 4: if (is(p, f, TType.STRING)) downDesc = p.readString(); break;
        case 5: if (is(p, f, TType.STRING)) logoUrl = p.readString(); break;
        // downUrl, id 6, is the address DownloadService receives on a tap.
        case 6: if (is(p, f, TType.STRING)) downUrl = p.readString(); break;
        default: super.readField(p, f);
        }
    }

    /**
     * Written in id order 1 to 6, matching readField's cases.
     */
    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "adid", adid);
        put(p, 2, "name", name);
        put(p, 3, "desc", desc);
        put(p, 4, "downDesc", downDesc);
        put(p, 5, "logoUrl", logoUrl);
        put(p, 6, "downUrl", downUrl);
    }
}
