/*
 * Callback for the friend update that follows a stored chat message. On success it passes the
 * sender's unread count to the UI, posts a notification typed by the message, and then lets
 * MessageRouter apply any pay status change.
 */
package cn.quadetra.miliantc.xmpp;

import android.content.Context;

import cn.quadetra.miliantc.app.NotificationHelper;
import cn.quadetra.miliantc.data.MlMsg;
import cn.quadetra.miliantc.log.ActivityHelper;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

final class FriendUpdateListener implements
        TaskPostListener<Integer> {
    final MlMsg msg;
    final Context context;
    final int fromId;

    FriendUpdateListener(MlMsg msg, Context context, int fromId) {
        this.msg = msg;
        this.context = context;
        this.fromId = fromId;
    }

    @Override
    public void onResult(TaskResult<Integer> result) {
        if (result.getCode() == 1) {
            // getData is unboxed to int here, so a success result has to carry a non-null count.
            int unReadMsgCount = result.getData();
            MessageRouter.logger.log("UpdateFriendTask success --- unreadMsgCount="
                    + unReadMsgCount);
            MessageRouter.logger.log("UpdateFriendTask success --- msg type=" + msg.getMsgtype());
            ActivityHelper.notifyNewMessage(context, msg, fromId, unReadMsgCount);

            NotificationHelper.sendTypedNotification(context, msg.getContent(), msg.getMsgtype());
            // Pay handling runs last and only on success, so a failed insert or friend update also
            // skips the pay status change.
            MessageRouter.handlePayMessage(context, msg);
        } else if (result.getCode() == 2) {
            MessageRouter.logger.log("UpdateFriendTask ERROR");
        }
    }

}
