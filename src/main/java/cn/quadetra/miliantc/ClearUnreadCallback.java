/*
 * Listener for the mark-as-read task of one chat user; it only writes that uid and the result code
 * to the activity log.
 */
package cn.quadetra.miliantc;

import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

/**
 * Result of marking the chat user's messages read; logged only.
 */
class ClearUnreadCallback implements TaskPostListener<Object> {

    final ChatActivity activity;
    /**
     * Kept only to name the user in the log line.
     */
    final int uid;

    ClearUnreadCallback(ChatActivity activity, int uid) {
        this.activity = activity;
        this.uid = uid;
    }

    @Override
    public void onResult(TaskResult<Object> result) {
        activity.log.log("clear unread " + uid + " code:" + result.getCode());
    }
}
