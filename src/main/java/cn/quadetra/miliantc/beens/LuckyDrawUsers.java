/*
 * Struct that holds a count string at id 1 and a list of LuckyDrawUser at id 2. The list is built
 * by the base list helper.
 */
package cn.quadetra.miliantc.beens;

import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class LuckyDrawUsers extends TStructBase {
    /**
     * This is a String, not a number, so callers must parse it to get a count.
     */
    public String totalcount;
    public List<LuckyDrawUser> users;

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: if (is(p, f, TType.STRING)) totalcount = p.readString(); break;
        // users stays null when id 2 is absent.
        case 2: users = list(p, f, LuckyDrawUser.class); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "totalcount", totalcount);
        put(p, 2, "users", users);
    }
}
