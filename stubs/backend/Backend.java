/*
 * Stand-in for the app's backend server, which cannot be had. One command starts everything on loopback: the
 * Thrift server (IServices, PayService and ReportService multiplexed over TFramedTransport + TBinaryProtocol, as
 * beens/TClient speaks), an HTTP server for uploaded and placeholder files, and prosody for XMPP.
 */
package backend;

import cn.quadetra.miliantc.beens.IServices$Iface;
import cn.quadetra.miliantc.beens.IServices$Processor;
import cn.quadetra.miliantc.pay.PayService$Iface;
import cn.quadetra.miliantc.pay.PayService$Processor;
import cn.quadetra.miliantc.pay.ReportService$Iface;
import cn.quadetra.miliantc.pay.ReportService$Processor;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import org.apache.thrift.TBaseProcessor;
import org.apache.thrift.TMultiplexedProcessor;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TThreadPoolServer;
import org.apache.thrift.transport.TFramedTransport;
import org.apache.thrift.transport.TServerSocket;

public class Backend {
    public final int thriftPort, httpPort;
    public final Services services;
    public final Xmpp xmpp;
    final File files;
    final HttpServer http;
    final TServer thrift;

    /** Starts the servers; a port of 0 takes a free one. */
    public static Backend start(int thriftPort, int httpPort) throws Exception {
        return new Backend(thriftPort, httpPort);
    }

    /** Starts on the manifest's THRIFT_PORT (9090) and HTTP on 9091, or on the ports given, and waits. */
    public static void main(String[] a) throws Exception {
        Backend b = start(a.length > 0 ? Integer.parseInt(a[0]) : 9090, a.length > 1 ? Integer.parseInt(a[1]) : 9091);
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        System.out.println("backend: thrift " + b.thriftPort + ", http " + b.httpPort + ", xmpp " + b.xmpp.port);
        Thread.currentThread().join();
    }

    Backend(int tPort, int hPort) throws Exception {
        TServerSocket socket = new TServerSocket(new InetSocketAddress("127.0.0.1", tPort));
        thriftPort = socket.getServerSocket().getLocalPort();
        files = Files.createTempDirectory("backend").toFile();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", hPort), 0);
        http.createContext("/f/", ex -> {
            File f = new File(files, new File(ex.getRequestURI().getPath()).getName());
            byte[] b = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
            ex.sendResponseHeaders(f.isFile() ? 200 : 404, b.length == 0 ? -1 : b.length);
            try (OutputStream o = ex.getResponseBody()) { o.write(b); }
        });
        http.start();
        httpPort = http.getAddress().getPort();
        xmpp = new Xmpp();
        services = new Services(xmpp, files, "http://127.0.0.1:" + httpPort + "/f/");
        Object impl = Proxy.newProxyInstance(Backend.class.getClassLoader(),
                new Class<?>[] {IServices$Iface.class, PayService$Iface.class, ReportService$Iface.class}, (p, m, args) -> {
                    try {
                        synchronized (services) {
                            return Services.class.getMethod(m.getName(), m.getParameterTypes()).invoke(services, args);
                        }
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
        TMultiplexedProcessor mp = new TMultiplexedProcessor();
        mp.registerProcessor("IServices", serve(impl, IServices$Iface.class, new IServices$Processor<>((IServices$Iface) impl).getProcessMapView()));
        mp.registerProcessor("PayService", serve(impl, PayService$Iface.class, new PayService$Processor<>((PayService$Iface) impl).getProcessMapView()));
        mp.registerProcessor("ReportService", serve(impl, ReportService$Iface.class, new ReportService$Processor<>((ReportService$Iface) impl).getProcessMapView()));
        thrift = new TThreadPoolServer(new TThreadPoolServer.Args(socket).processor(mp).executorService(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        })).transportFactory(new TFramedTransport.Factory()).protocolFactory(new TBinaryProtocol.Factory()));
        Thread t = new Thread(thrift::serve, "backend-thrift");
        t.setDaemon(true);
        t.start();
    }

    /**
     * Serves the Iface methods that Services implements, each through the Processor's own ProcessFunction (which
     * each of them must have); any other call gets Thrift's unknown-method error.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static TBaseProcessor serve(Object impl, Class<?> iface, Map<String, ?> own) {
        Map map = new HashMap();
        for (Method m : iface.getMethods()) {
            try {
                Services.class.getMethod(m.getName(), m.getParameterTypes());
                if (!own.containsKey(m.getName())) throw new IllegalStateException("no Processor function for " + m.getName());
                map.put(m.getName(), own.get(m.getName()));
            } catch (NoSuchMethodException e) {
            }
        }
        return new TBaseProcessor(impl, map) { };
    }

    static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) { return s.getLocalPort(); }
    }

    public void stop() {
        thrift.stop();
        http.stop(0);
        xmpp.stop();
        for (File f : files.listFiles()) f.delete();
        files.delete();
    }
}
