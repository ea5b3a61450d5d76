/*
 * Argument struct carrying one LoginBeen as field id 1. writeFields serialises it, and readField
 * fills the struct field by field.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

public class IServices$login_args extends TStructBase {
    public LoginBeen loginBeen;

    public void setLoginBeen(LoginBeen loginBeen) { this.loginBeen = loginBeen; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: loginBeen = struct(p, f, LoginBeen.class); break;
        // Ids other than 1 are passed on to the base class.
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "loginBeen", loginBeen);
    }
}
