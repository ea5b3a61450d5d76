/*
 * Runs one action on another user on a background thread and reports the outcome as a toast. The
 * caller picks the action, the target uid and the success text; doInBackground picks the server
 * call from the action, and onPostExecute shows either that text or the server's message.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Context;
import android.os.AsyncTask;

import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.HeadBuilder;

/**
 * Follows (action 1, attention type 1) or blocks (action 2, pubBlack with the own uid as session)
 * a user, for another person's profile and the chat's menu, and toasts the given text on success.
 */
public class OtherActionTask extends AsyncTask<Void, Void, AckBeen> {

    final Logger log = Logger.getLogger(OtherActionTask.class);
    private final Context context;
    private final int uid;
    /**
     * Only the value 1 is tested; any other value, not just 2, takes the pubBlack branch.
     */
    private final int action;
    private final String doneText;

    public OtherActionTask(Context context, int uid, int action, String doneText) {
        this.context = context;
        this.uid = uid;
        this.action = action;
        this.doneText = doneText;
    }

    @Override
    protected AckBeen doInBackground(Void... params) {
        try {
            // The header of the logged-in user is built even for the block call, which does not
            // use it.
            HeadBeen head = HeadBuilder.buildCurrentUserHead(context);
            return action == 1 ? TClient.getClient().attention(head, uid, (short) 1)
                    : TClient.getClient().pubBlack(String.valueOf(AppStore.getLoginUid(context)), uid);
        } catch (Exception e) {
            // The exception is written to the log and the method returns null, so the user sees
            // the generic failure toast.
            log.write("action " + action + " Exception:" + e.toString());
        }
        return null;
    }

    @Override
    protected void onPostExecute(AckBeen ack) {
        if (ack != null && ack.getCode() == 200) {
            ToastUtil.show(context, doneText);
        } else {
            // The server's extra text is preferred when there is an ack carrying one; otherwise,
            // for example on a thrown exception, the fixed failure text is shown.
            ToastUtil.show(context, ack != null && ack.getExtra() != null ? ack.getExtra() : "操作失败");
        }
    }
}
