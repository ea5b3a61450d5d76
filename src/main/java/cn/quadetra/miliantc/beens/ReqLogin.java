/*
 * Carries three nested structs with ids 1 to 3. Each is read through struct, which yields a fresh
 * instance of the named class, or null when the wire type is not struct. Each is written only when
 * non-null.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

public class ReqLogin extends TStructBase {
    public AckBeen ackBeen;
    public UserBeen userBeen;
    public ImBeen im;

    public UserBeen getUserBeen() { return userBeen; }
    public ImBeen getIm() { return im; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: ackBeen = struct(p, f, AckBeen.class); break;
        case 2: userBeen = struct(p, f, UserBeen.class); break;
        case 3: im = struct(p, f, ImBeen.class); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "ackBeen", ackBeen);
        put(p, 2, "userBeen", userBeen);
        put(p, 3, "im", im);
    }
}
