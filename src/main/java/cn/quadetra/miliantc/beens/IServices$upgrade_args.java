/*
 * Argument struct for upgrade that wraps a single UpgradeBeen at field id 1. readField and
 * writeFields must keep using the same id for a round trip to work.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

public class IServices$upgrade_args extends TStructBase {
    public UpgradeBeen upgradeBeen;

    public void setUpgradeBeen(UpgradeBeen upgradeBeen) { this.upgradeBeen = upgradeBeen; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        // Any other id is handed to the base class.
        case 1: upgradeBeen = struct(p, f, UpgradeBeen.class); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "upgradeBeen", upgradeBeen);
    }
}
