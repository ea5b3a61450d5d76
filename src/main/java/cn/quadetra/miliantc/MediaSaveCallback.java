/*
 * Listener for the database insert of a media message. Unlike the text and quick-reply listeners
 * it never updates the chat view; it only logs the result code.
 */
package cn.quadetra.miliantc;

import cn.quadetra.miliantc.data.MlMsg;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

/**
 * Result of storing an uploaded media message; logged only.
 */
class MediaSaveCallback implements TaskPostListener<MlMsg> {

    final ChatActivity activity;

    MediaSaveCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(TaskResult<MlMsg> result) {
        activity.log.log("media msg insert code:" + result.getCode());
    }
}
