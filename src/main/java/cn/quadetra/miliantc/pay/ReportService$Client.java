/*
 * rrp1 sends the report, wrapped in rrp1_args, under the method name "rrp1". It then blocks in
 * recv_rrp1 until the reply arrives and returns the reply's success value.
 */
package cn.quadetra.miliantc.pay;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

/**
 * Blocking client of ReportService; one instance serves one thread at a time.
 */
public class ReportService$Client extends TServiceClient implements ReportService$Iface {
    public ReportService$Client(TProtocol prot) {
        // The same protocol is used both to send and to receive.
        super(prot, prot);
    }

    public ReportRes rrp1(Report1 report) throws TException {
        send_rrp1(report);
        return recv_rrp1();
    }

    public void send_rrp1(Report1 report) throws TException {
        ReportService$rrp1_args args = new ReportService$rrp1_args();
        args.setReport(report);
        sendBase("rrp1", args);
    }

    public ReportRes recv_rrp1() throws TException {
        ReportService$rrp1_result result = new ReportService$rrp1_result();
        receiveBase(result, "rrp1");
        // A reply with no success value set ends in a MISSING_RESULT exception, never a null
        // return.
        if (result.isSetSuccess()) {
            return result.success;
        }
        throw new TApplicationException(TApplicationException.MISSING_RESULT, "rrp1 failed: unknown result");
    }
}
