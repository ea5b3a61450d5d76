/*
 * Listener for inserting a sent text. On code 1 the message carried in the result's data goes into
 * the chat view.
 */
package cn.quadetra.miliantc;

import cn.quadetra.miliantc.data.MlMsg;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

/**
 * Shows a sent text once it is stored.
 */
class TextSendCallback implements TaskPostListener<MlMsg> {

    final ChatActivity activity;

    TextSendCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(TaskResult<MlMsg> result) {
        // Any other code leaves the text out of the view and only logs the error.
        if (result.getCode() == 1) {
            activity.updateChatUI(result.getData(), true);
        } else {
            activity.log.log("text insert ERROR");
        }
    }
}
