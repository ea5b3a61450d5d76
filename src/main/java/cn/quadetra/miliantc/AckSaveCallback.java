/*
 * Listener for the database insert of a quick-reply message, which the chat view shows only after
 * the insert; it always logs the result code first.
 */
package cn.quadetra.miliantc;

import cn.quadetra.miliantc.data.MlMsg;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

/**
 * Shows the quick-reply answer once it is stored.
 */
class AckSaveCallback implements TaskPostListener<MlMsg> {

    final ChatActivity activity;
    final MlMsg msg;

    AckSaveCallback(ChatActivity activity, MlMsg msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void onResult(TaskResult<MlMsg> result) {
        activity.log.log("快速消息写入数据库 code:" + result.getCode());
        // Only code 1 puts the message in the chat view. Any other code leaves it logged and
        // unseen.
        if (result.getCode() == 1) {
            activity.updateChatUI(msg, true);
        }
    }
}
