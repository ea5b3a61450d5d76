package cn.quadetra.miliantc.beens;

import android.content.Context;

import cn.quadetra.miliantc.app.BaseApplication;
import cn.quadetra.miliantc.pay.PayService$Client;
import cn.quadetra.miliantc.pay.ReportService$Client;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TMultiplexedProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TFramedTransport;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * Hands out a client on a new connection for every call, so tasks running at the same time never
 * share one. The backend's host and port are the manifest meta-data THRIFT_HOST and THRIFT_PORT;
 * the three services share that port and are told apart by their multiplexed names. The socket is
 * not closed by the callers and is left to the garbage collector.
 */
public class TClient {
    private static final int TIMEOUT_MS = 20000;

    private static TProtocol open(String service) throws TTransportException {
        Context context = BaseApplication.appContext;
        String host = BaseApplication.readMetaData(context, "THRIFT_HOST");
        int port = Integer.parseInt(BaseApplication.readMetaData(context, "THRIFT_PORT"));
        TTransport transport = new TFramedTransport(new TSocket(host, port, TIMEOUT_MS));
        transport.open();
        return new TMultiplexedProtocol(new TBinaryProtocol(transport), service);
    }

    public static IServices$Client getClient() throws TTransportException {
        return new IServices$Client(open("IServices"));
    }

    public static PayService$Client getPayClient() throws TTransportException {
        return new PayService$Client(open("PayService"));
    }

    public static ReportService$Client getReportClient() throws TTransportException {
        return new ReportService$Client(open("ReportService"));
    }
}
