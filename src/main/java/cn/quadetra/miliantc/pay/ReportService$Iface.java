package cn.quadetra.miliantc.pay;

import org.apache.thrift.TException;

/**
 * The report call: activation and registration reports of the device.
 */
public interface ReportService$Iface {
    ReportRes rrp1(Report1 report) throws TException;
}
