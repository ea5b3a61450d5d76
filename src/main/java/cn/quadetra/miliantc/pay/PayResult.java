/*
 * Reply struct returned by each PayService call, carrying a status number rtn, a message, a result
 * string and an order id. readField maps wire ids 1 to 4 onto the fields and passes any other id
 * to TStructBase; writeFields emits the same ids and names, so an id changed in one must be
 * changed in the other.
 */
package cn.quadetra.miliantc.pay;

import cn.quadetra.miliantc.beens.TStructBase;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class PayResult extends TStructBase {
    public int rtn;
    public String rtnMsg;
    public String result;
    public String orderId;

    public int getRtn() { return rtn; }
    public String getRtnMsg() { return rtnMsg; }
    public String getResult() { return result; }
    public String getOrderId() { return orderId; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: if (is(p, f, TType.I32)) rtn = p.readI32(); break;
        case 2: if (is(p, f, TType.STRING)) rtnMsg = p.readString(); break;
        case 3: if (is(p, f, TType.STRING)) result = p.readString(); break;
        case 4: if (is(p, f, TType.STRING)) orderId = p.readString(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "rtn", rtn);
        put(p, 2, "rtnMsg", rtnMsg);
        put(p, 3, "result", result);
        put(p, 4, "orderId", orderId);
    }
}
