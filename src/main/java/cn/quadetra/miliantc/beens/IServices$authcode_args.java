/*
 * Carries a HeadBeen, a mobile string and a code string under ids 1, 2 and 3; readField and
 * writeFields use the same ids, so a round trip restores all three.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class IServices$authcode_args extends TStructBase {
    public HeadBeen headBeen;
    public String mobile;
    public String code;

    public void setHeadBeen(HeadBeen headBeen) { this.headBeen = headBeen; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public void setCode(String code) { this.code = code; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: headBeen = struct(p, f, HeadBeen.class); break;
        case 2: if (is(p, f, TType.STRING)) mobile = p.readString(); break;
        // mobile and code are both strings, so swapping ids 2 and 3 on only one side would still
        // pass the type checks but exchange the two values.
        case 3: if (is(p, f, TType.STRING)) code = p.readString(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "headBeen", headBeen);
        put(p, 2, "mobile", mobile);
        put(p, 3, "code", code);
    }
}
