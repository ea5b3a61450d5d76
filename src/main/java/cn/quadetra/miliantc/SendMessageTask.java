/*
 * Sends one chat text to ChatActivity's chatUser over the thrift client and reacts to the server's
 * ack. The background step builds a header for the current user, wraps it with the chat user's uid
 * and the text in a Sendmsg, and calls TClient's sendmsg. Any exception is printed and becomes a
 * null ack. On the main thread, handleResult reads that ack; code 200 changes nothing on screen
 * beyond the log line.
 */
package cn.quadetra.miliantc;

import android.os.AsyncTask;
import android.view.View;

import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.Sendmsg;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.HeadBuilder;

import org.apache.thrift.TException;

class SendMessageTask extends AsyncTask<String, Void, AckBeen> {
    final ChatActivity activity;

    public SendMessageTask(ChatActivity activity) {
        this.activity = activity;
    }

    protected AckBeen sendMessage(String... content) {
        AckBeen ack = null;
        // Only the first execute argument is sent. Calling execute with no arguments throws in the
        // background thread, outside the try block.
        String msg = content[0];
        HeadBeen headBeen = HeadBuilder.buildCurrentUserHead(activity);
        try {
            Sendmsg sendmsg = new Sendmsg(headBeen, activity.chatUser.getUid(), msg);
            ack = TClient.getClient().sendmsg(sendmsg);
        } catch (TException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ack;
    }

    /**
     * A null ack, a failed send, is told to the user and leaves chatEnabled as it was. Any code
     * other than 200 disables chat and shows the pay layout; 301 differs from other codes only in
     * its log line.
     */
    protected void handleResult(AckBeen ack) {
        if (ack != null) {
            activity.log.log("onPostExecute ACK:" + ack.getCode());

            if (ack.getCode() != 200) {
                if (ack.getCode() == 301) {
                    activity.log.log("会员到期");
                    ChatActivity.chatEnabled = false;
                    ToastUtil.showToast(activity, ack.getExtra());
                    activity.payLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.log.log("other error ");
                    ChatActivity.chatEnabled = false;
                    ToastUtil.showToast(activity, ack.getExtra());
                    activity.payLayout.setVisibility(View.VISIBLE);
                }

            }
        } else {
            activity.log.log("onPostExecute ACK is null");
            ToastUtil.showToast(activity, "发送失败");
        }
    }

    @Override
    protected AckBeen doInBackground(String... params) {
        return sendMessage(params);
    }

    @Override
    protected void onPostExecute(AckBeen result) {
        handleResult(result);
    }
}
