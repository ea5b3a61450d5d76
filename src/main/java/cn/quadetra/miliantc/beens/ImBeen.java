/*
 * Reads and writes three fields: ip as a string at id 1, port as an int at id 2, and domain as a
 * string at id 3. Each is assigned only when is(...) accepts its wire type.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

/**
 * Where the XMPP server of the login reply is: host ip, port and domain.
 */
public class ImBeen extends TStructBase {
    public String ip;
    /**
     * Stays 0 when field 2 is absent or is(...) rejects it.
     */
    public int port;
    public String domain;

    /**
     * There are only getters, so values arrive through readField, though the public fields can
     * also be assigned directly.
     */
    public String getIp() { return ip; }
    public int getPort() { return port; }
    public String getDomain() { return domain; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: if (is(p, f, TType.STRING)) ip = p.readString(); break;
        // The break follows the if, so a wrong-typed id 2 skips super.readField.
        case 2: if (is(p, f, TType.I32)) port = p.readI32(); break;
        case 3: if (is(p, f, TType.STRING)) domain = p.readString(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "ip", ip);
        put(p, 2, "port", port);
        put(p, 3, "domain", domain);
    }
}
