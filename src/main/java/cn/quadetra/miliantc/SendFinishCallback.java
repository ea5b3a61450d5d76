/*
 * Listener for updating the friend row after a send. On code 1 it tells other screens about the
 * new message with the returned unread count, and otherwise it only logs.
 */
package cn.quadetra.miliantc;

import cn.quadetra.miliantc.data.MlMsg;
import cn.quadetra.miliantc.log.ActivityHelper;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

/**
 * The friend row of a sent message is updated: the lists are told (data = unread count).
 */
class SendFinishCallback implements TaskPostListener<Integer> {

    final ChatActivity activity;
    final MlMsg msg;
    final int remoteUid;

    SendFinishCallback(ChatActivity activity, MlMsg msg, int remoteUid) {
        this.activity = activity;
        this.msg = msg;
        this.remoteUid = remoteUid;
    }

    @Override
    public void onResult(TaskResult<Integer> result) {
        if (result.getCode() == 1) {
            // A null data is passed as 0, which keeps the unboxing to int from throwing.
            ActivityHelper.notifyNewMessage(activity, msg, remoteUid, result.getData() != null ? result.getData() : 0);
        } else {
            activity.log.log("UpdateFriendTask ERROR");
        }
    }
}
