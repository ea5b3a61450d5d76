/*
 * Arguments of rrp1: the Report1 struct under id 1, read through struct and written through put.
 * Any other id goes to the base class, and a report left null is still passed to put.
 */
package cn.quadetra.miliantc.pay;

import cn.quadetra.miliantc.beens.TStructBase;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

public class ReportService$rrp1_args extends TStructBase {
    public Report1 report;

    public void setReport(Report1 report) { this.report = report; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: report = struct(p, f, Report1.class); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "report", report);
    }
}
