/*
 * Thrift struct of six fields: an i32 uid at id 1 and five strings at ids 2 to 6, read by id in
 * readField and written in the same order by writeFields.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class Activeitem extends TStructBase {
    public int uid;
    public String nick;
    public String pname;
    public String pdesc;
    public String purl;
    public String ptime;

    public int getUid() { return uid; }
    public String getNick() { return nick; }
    public String getPname() { return pname; }
    public String getPdesc() { return pdesc; }
    public String getPurl() { return purl; }
    public String getPtime() { return ptime; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        // A field is read only when is() accepts its wire type; ids outside 1 to 6 go to
        // TStructBase.
        case 1: if (is(p, f, TType.I32)) uid = p.readI32(); break;
        case 2: if (is(p, f, TType.STRING)) nick = p.readString(); break;
        case 3: if (is(p, f, TType.STRING)) pname = p.readString(); break;
        case 4: if (is(p, f, TType.STRING)) pdesc = p.readString(); break;
        case 5: if (is(p, f, TType.STRING)) purl = p.readString(); break;
        // ptime is carried as text, not as a number.
        case 6: if (is(p, f, TType.STRING)) ptime = p.readString(); break;
        default: super.readField(p, f);
        }
    }

    /**
     * These ids must match the cases in readField for a written item to read back.
     */
    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "uid", uid);
        put(p, 2, "nick", nick);
        put(p, 3, "pname", pname);
        put(p, 4, "pdesc", pdesc);
        put(p, 5, "purl", purl);
        put(p, 6, "ptime", ptime);
    }
}
