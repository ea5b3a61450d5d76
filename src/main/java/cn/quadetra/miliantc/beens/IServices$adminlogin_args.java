/*
 * Carries a name string at id 1 and a pwd string at id 2, with no HeadBeen; readField and
 * writeFields pair each field with the same id.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class IServices$adminlogin_args extends TStructBase {
    public String name;
    public String pwd;

    public void setName(String name) { this.name = name; }
    public void setPwd(String pwd) { this.pwd = pwd; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        // Each string is read only when is() accepts the field as STRING, so name or pwd stays
        // null unless it was set earlier.
        case 1: if (is(p, f, TType.STRING)) name = p.readString(); break;
        case 2: if (is(p, f, TType.STRING)) pwd = p.readString(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "name", name);
        put(p, 2, "pwd", pwd);
    }
}
