/*
 * Reply of rrp1: a single I32 field rtn with id 1. It is read only when is accepts its type;
 * otherwise it keeps its previous value, which is 0 on a new instance.
 */
package cn.quadetra.miliantc.pay;

import cn.quadetra.miliantc.beens.TStructBase;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class ReportRes extends TStructBase {
    public int rtn;

    public int getRtn() { return rtn; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: if (is(p, f, TType.I32)) rtn = p.readI32(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "rtn", rtn);
    }
}
