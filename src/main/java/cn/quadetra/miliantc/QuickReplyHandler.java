package cn.quadetra.miliantc;

import cn.quadetra.miliantc.adapter.QuickReplyCallback;
import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.logintype.HeadBuilder;

/**
 * The quick-reply row was tapped: asks the server to answer the chat user on a worker thread and
 * hands the ack (extra = text, extra2 = time) to the activity's ackHandler.
 */
class QuickReplyHandler implements QuickReplyCallback, Runnable {

    final ChatActivity activity;

    QuickReplyHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQuickReply() {
        new Thread(this).start();
    }

    @Override
    public void run() {
        AckBeen ack = null;
        try {
            ack = TClient.getClient().quickAnswer(HeadBuilder.buildCurrentUserHead(activity), activity.chatUser.getUid());
        } catch (Exception e) {
            activity.log.log("quickAnswer error:" + e);
        }
        activity.ackHandler.obtainMessage(0, ack).sendToTarget();
    }
}
