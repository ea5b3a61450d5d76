/*
 * Logs into XMPP off the main thread. doInBackground builds the credentials from the stored user
 * ID and hands them to XmppManager.login; onPostExecute logs the returned code and, on success or
 * an existing login, adds IMChatService.packetListener to the current connection. Other codes are
 * only logged, and a retry comes from ConnectionMonitor's later checks.
 */
package cn.quadetra.miliantc.xmpp;

import android.content.Context;
import android.os.AsyncTask;

import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.log.Encoder;

import org.jivesoftware.smack.XMPPConnection;

/**
 * login task
 */
final class LoginTask extends
        AsyncTask<Void, Void, Integer> {
    final Context context;

    LoginTask(Context context) {
        super();
        this.context = context;
    }

    protected Integer loginInBackground(Void... params) {
        int account = AppStore.readLoginUid(context);
        // The login name is the numeric user ID as text; the password is the encoded ID joined to
        // a fixed suffix.
        String login = account+"";
        String password = Encoder
                .encode(account + "YOUR_PASSWORD_SUFFIX");

        // try login and return status
        return XmppManager.getInstance().login(context, login, password,
                IMChatService.packetListener);
    }

    protected void onLoginResult(Integer result) {
        super.onPostExecute(result);
        if (result.intValue() == XmppManager.LOGIN_SECCESS) {
            IMChatService.logger.log("LOGIN_SECCESS");
            XMPPConnection xt = XmppManager.getInstance().getConnection();
            if (xt != null) {
                IMChatService.logger.log("addPacketListener");
                // On this path login has already added the same listener before logging in.
                xt.addPacketListener(IMChatService.packetListener, null);
            }
        } else if (result.intValue() == XmppManager.LOGIN_ALREADY_LOGINED) {
            IMChatService.logger.log("LOGIN_ALREADY_LOGINED");
            XMPPConnection xt = XmppManager.getInstance().getConnection();
            if (xt != null) {
                // An existing login returns before XmppManager.login adds the listener, so this is
                // where it gets attached on that path.
                xt.addPacketListener(IMChatService.packetListener, null);
            }
        } else if (result.intValue() == XmppManager.LOGIN_ERROR_ACCOUNT_PASS) {
            IMChatService.logger.log("LOGIN_ERROR_ACCOUNT_PASS");
        } else if (result.intValue() == XmppManager.LOGIN_SERVER_UNAVAILABLE) {
            IMChatService.logger.log("LOGIN_SERVER_UNAVAILABLE");
        } else if (result.intValue() == XmppManager.LOGIN_ERROR) {
            IMChatService.logger.log("LOGIN_ERROR");
        }
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return loginInBackground(params);
    }

    @Override
    protected void onPostExecute(Integer s) {
        onLoginResult(s);
    }
}
