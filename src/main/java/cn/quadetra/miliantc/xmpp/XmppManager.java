/*
 * Holds the app's XMPP connection in a static field and performs login. login reuses a connection
 * already authenticated as the same user; otherwise it drops the old one, opens a new one from the
 * stored host and port, adds the packet listener, logs in and maps the outcome to a LOGIN_* code.
 * getConnection exposes the field to ConnectionMonitor, LoginTask and IMChatService.
 */
package cn.quadetra.miliantc.xmpp;

import android.content.Context;
import android.text.TextUtils;

import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.data.XmppLoginConfig;
import cn.quadetra.miliantc.log.Logger;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.XMPPError;

public class XmppManager {
    /**
     * Shared by every instance; written only by createConnection and login.
     */
    private static XMPPConnection connection = null;

    /**
     * LoginTask compares results against these codes, and only 0 and 1 make it attach the packet
     * listener.
     */
    public static final int LOGIN_ERROR = 4;

    public static final int LOGIN_SECCESS = 0;

    public static final int LOGIN_ERROR_ACCOUNT_PASS = 2;

    public static final int LOGIN_SERVER_UNAVAILABLE = 3;

    public static final int LOGIN_ALREADY_LOGINED = 1;

    Logger logger = Logger.getLogger(XmppManager.class);

    static XmppManager instance;

    /**
     * Creates the instance on first use, so the result is never null.
     */
    public static XmppManager getInstance() {
        if (instance == null)
            instance = new XmppManager();
        return instance;
    }

    /**
     * Returns null when no login config is stored. If connect throws, it still returns and stores
     * the unconnected object, and login then reports LOGIN_SERVER_UNAVAILABLE because isConnected
     * is false.
     */
    private synchronized XMPPConnection createConnection(Context context) {
        XMPPConnection xt = null;
        XmppLoginConfig config = AppStore.getXmppLoginConfig(context);
        if (config == null)
            return xt;
        ConnectionConfiguration configuration = new ConnectionConfiguration(
                config.getXmppHost(), config.getXmppPort());

        configuration.setSASLAuthenticationEnabled(false);
        configuration.setDebuggerEnabled(false);
        configuration.setCompressionEnabled(false);
        configuration.setReconnectionAllowed(true);
        // SecurityMode.enabled uses TLS when the server offers it but does not require it.
        configuration.setSecurityMode(ConnectionConfiguration.SecurityMode.enabled);
        configuration.setSASLAuthenticationEnabled(false);
        // The TLS truststore is the system CA file, read in BKS format.
        configuration.setTruststorePath("/system/etc/security/cacerts.bks");
        configuration.setTruststorePassword("changeit");
        configuration.setTruststoreType("bks");

        try {
            xt = new XMPPConnection(configuration);
            xt.connect();

        } catch (XMPPException e) {
            e.printStackTrace();
        }
        // Stored here as well as by the caller, so getConnection sees the new object even when
        // connecting failed.
        connection = xt;
        return xt;
    }

    /**
     * Connects to the server and logs in, returns one of the LOGIN_* codes
     */
    public synchronized int login(Context context, String login, String password,
                     PacketListener packetListener) {
        int result = XmppManager.LOGIN_ERROR;
        // An empty login or password skips everything and returns LOGIN_ERROR, leaving any
        // existing connection untouched.
        if (!TextUtils.isEmpty(login) && !TextUtils.isEmpty(password)) {
            // String.valueOf copes with a null user, and the "@" after the login stops a user from
            // matching a longer ID, for example "123@host/res" does not start with "12@".
            if (connection != null && connection.isAuthenticated()
                    && String.valueOf(connection.getUser()).startsWith(login + "@")) {
                return LOGIN_ALREADY_LOGINED;
            }
            // Any other existing connection, including one for a different user, is closed before
            // a new one is made.
            if (connection != null) {
                connection.disconnect();
            }
            connection = createConnection(context);

            try {
                if (connection == null) {
                    logger.log("login --- connection == null, return false");
                    return XmppManager.LOGIN_ERROR;
                }
                // A connection that could not connect stays stored, so the monitor tries again.
                if (!connection.isConnected()) {
                    return XmppManager.LOGIN_SERVER_UNAVAILABLE;
                }

                // Added before login so it is already in place for packets sent as soon as the
                // session starts.
                connection.addPacketListener(packetListener, null);
                logger.log("login --- try login  account:" + login);
                connection.login(login, password);
                String xmppUid = connection.getUser();
                logger.log("login --- after login, user: " + xmppUid);

                // A null or empty user after login is reported as a credential failure.
                if (!TextUtils.isEmpty(xmppUid)) {
                    logger.log("login --- after login, add chatManagerListener");
                    result = LOGIN_SECCESS;
                } else {
                    logger.log("login --- after login, LOGIN_ERROR_ACCOUNT_PASS");
                    result = LOGIN_ERROR_ACCOUNT_PASS;
                }

            } catch (Exception e) {
                e.printStackTrace();
                // XMPP errors 401 and 403 give LOGIN_ERROR_ACCOUNT_PASS; any other XMPPException,
                // including one without an error and so with code 0, gives
                // LOGIN_SERVER_UNAVAILABLE; any other exception gives LOGIN_ERROR.
                if (e instanceof XMPPException) {
                    XMPPException ex = (XMPPException) e;
                    XMPPError err = ex.getXMPPError();
                    int code = 0;
                    if (err != null) {
                        code = err.getCode();
                    }
                    if (code == 401) {
                        return LOGIN_ERROR_ACCOUNT_PASS;
                    } else if (code == 403) {
                        return LOGIN_ERROR_ACCOUNT_PASS;
                    } else {
                        return LOGIN_SERVER_UNAVAILABLE;

                    }
                } else {
                    return XmppManager.LOGIN_ERROR;
                }

            }
        }
        return result;
    }

    /**
     * Null before the first login, or when no login config was stored.
     */
    public XMPPConnection getConnection() {
        return connection;
    }

}
