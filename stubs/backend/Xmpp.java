/*
 * Stand-in for the app's backend server, which cannot be had: its XMPP side. Runs Debian's prosody on loopback with
 * the config in stubs/prosody and a fresh data dir, makes the XMPP account of each app user (internal_plain account
 * file) and delivers messages through Smack as their sender, with the <diy> child the app's MessageParser reads.
 */
package backend;

import cn.quadetra.miliantc.log.Encoder;
import java.io.File;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.PacketExtension;

public class Xmpp {
    /** The config dir, relative to the repository root where the backend is started. */
    static String conf = "stubs/prosody";
    public final int port;
    final File dir;
    Process proc;
    final Map<Integer, XMPPConnection> conns = new HashMap<>();

    Xmpp() throws Exception {
        port = Backend.freePort();
        dir = Files.createTempDirectory("prosody").toFile();
        new File(dir, "localhost/accounts").mkdirs();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> proc.destroy()));
        up();
    }

    /** Starts prosody on the same port and data (tests stop and start it to see the app reconnect). */
    public synchronized void up() throws Exception {
        ProcessBuilder pb = new ProcessBuilder("prosody", "--config", new File(conf, "prosody.cfg.lua").getAbsolutePath()).inheritIO();
        pb.environment().put("PROSODY_DATA", dir.getAbsolutePath());
        pb.environment().put("PROSODY_PORT", "" + port);
        pb.environment().put("PROSODY_PLUGINS", new File(conf).getAbsolutePath());
        proc = pb.start();
        for (int i = 0; ; i++) {
            try (Socket s = new Socket("127.0.0.1", port)) {
                break;
            } catch (Exception e) {
                if (i > 100 || !proc.isAlive()) throw new IllegalStateException("prosody did not start", e);
                Thread.sleep(100);
            }
        }
    }

    /** The password xmpp/LoginTask logs in with. */
    static String password(int uid) {
        return Encoder.encode(uid + "YOUR_PASSWORD_SUFFIX");
    }

    void account(int uid) throws Exception {
        Files.write(new File(dir, "localhost/accounts/" + uid + ".dat").toPath(),
                ("return {\n\t[\"password\"] = \"" + password(uid) + "\";\n};\n").getBytes(StandardCharsets.UTF_8));
    }

    /** Sends a chat message from one user to another with the given <diy> children. */
    synchronized void send(int from, int to, String body, String diy) throws Exception {
        XMPPConnection c = conns.get(from);
        if (c == null || !c.isAuthenticated()) {
            ConnectionConfiguration cc = new ConnectionConfiguration("localhost", port);
            cc.setSASLAuthenticationEnabled(false);
            cc.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
            cc.setSendPresence(false);
            cc.setReconnectionAllowed(false);
            c = new XMPPConnection(cc);
            c.connect();
            c.login("" + from, password(from), "backend");
            conns.put(from, c);
        }
        Message m = new Message(to + "@localhost", Message.Type.chat);
        m.setBody(body);
        m.addExtension(new PacketExtension() {
            public String getElementName() { return "diy"; }
            public String getNamespace() { return "jabber:client"; }
            public String toXML() { return "<diy>" + diy + "</diy>"; }
        });
        c.sendPacket(m);
    }

    public synchronized void down() throws InterruptedException {
        for (XMPPConnection c : conns.values()) c.disconnect();
        conns.clear();
        proc.destroy();
        proc.waitFor();
    }

    synchronized void stop() {
        try {
            down();
            Files.walk(dir.toPath()).sorted((a, b) -> b.compareTo(a)).forEach(f -> f.toFile().delete());
        } catch (Exception e) {
        }
    }
}
