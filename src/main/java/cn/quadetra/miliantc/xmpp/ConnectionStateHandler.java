/*
 * Turns the state codes from ConnectionMonitor into log lines and starts a new login for code 3
 * (disconnected) or 5 (connected but not authenticated), using the context the service saved.
 */
package cn.quadetra.miliantc.xmpp;

import android.os.Handler;
import android.os.Message;

/**
 * Logs the connection state and logs in again when the connection is lost
 */
final class ConnectionStateHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {
			IMChatService.logger.log("XT IS NULL");
		} else if (msg.what == 1) {
			IMChatService.logger.log("getConnection IS NULL");
		} else if (msg.what == 2) {
			IMChatService.logger.log("connected");
		} else if (msg.what == 3) {
			IMChatService.logger.log("dis connected-- try restart");
			// loginXmpp starts a background task, so this handler's thread does not wait for the
			// network.
			IMChatService.loginXmpp(IMChatService.contextHolder);
		} else if (msg.what == 4) {
			IMChatService.logger.log("logined");
		} else if (msg.what == 5) {
			IMChatService.logger.log("dis logined---try restart");
			IMChatService.loginXmpp(IMChatService.contextHolder);
		}
	}
}
