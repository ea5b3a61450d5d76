/*
 * Android service that keeps the XMPP session going: each start runs a background login and
 * replaces the ConnectionMonitor thread, and destroy removes the packet listener, disconnects and
 * stops the monitor. Its static fields are shared with the package's helper classes: the logger,
 * the context saved in onCreate for later logins, the handler for monitor codes, the
 * PacketForwarder listener and the handler that parses incoming messages.
 */
package cn.quadetra.miliantc.xmpp;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;

import cn.quadetra.miliantc.log.Logger;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPConnection;

public class IMChatService extends Service {
	private ConnectionMonitor connectionMonitor;

	static Logger logger = Logger.getLogger(IMChatService.class);
	private void startXmpp() {
		IMChatService.loginXmpp(this);
		// The old monitor is interrupted before a new one starts, so repeated starts do not leave
		// an older polling thread running.
		if (connectionMonitor != null) {
			connectionMonitor.interrupt();
		}
		connectionMonitor = new ConnectionMonitor(this);
		connectionMonitor.start();
	}

	/**
	 * Uses the thread pool executor so a login is not queued behind other AsyncTasks on the
	 * default serial executor.
	 */
	static void loginXmpp(Context context) {
		logger.log("loginXmpp");
		// run as seperate thread
		new LoginTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private void stopXmpp() {
		logger.log("stopService");

		XMPPConnection xt = XmppManager.getInstance().getConnection();
		if (xt != null) {
			if (packetListener != null) {
				xt.removePacketListener(packetListener);
			}
			xt.disconnect();
		}
		if (connectionMonitor != null) {
			connectionMonitor.interrupt();
		}
	}

	static Context contextHolder = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		contextHolder = this;
		super.onCreate();
		logger.log("onCreate");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		logger.log("onDestroy");
		stopXmpp();
	}

	// Invoked through super.onStartCommand()
	@Override
	public void onStart(Intent intent, int startId) {
		logger.log("XS--------------- onStart----------");
		startXmpp();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The superclass call is what invokes onStart, and its return value is what decides the
		// restart mode.
		return super.onStartCommand(intent, Service.START_STICKY, startId);
	}

	/**
	 * These handlers are built when the class loads, so they use the looper of the thread that
	 * first touches IMChatService.
	 */
	static Handler connectionHandler = new ConnectionStateHandler();

	static PacketListener packetListener = new PacketForwarder();

	static Handler messageHandler = new MessageDispatchHandler();
}
