/*
 * Callback for the task that stores a received chat message, carrying that message on to the
 * friend update.
 */
package cn.quadetra.miliantc.xmpp;

import android.content.Context;

import cn.quadetra.miliantc.data.MlMsg;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

final class DbInsertListener implements
        TaskPostListener<MlMsg> {
    final Context context;
    final MlMsg msg;

    DbInsertListener(Context context, MlMsg msg) {
        this.context = context;
        this.msg = msg;
    }

    @Override
    public void onResult(TaskResult<MlMsg> result) {
        // Only code 1 continues to updateFriend, so notification and pay handling happen only
        // after a successful insert; code 2 is logged and other codes are ignored.
        if (result.getCode() == 1) {
            MessageRouter.logger.log("INSERT msg to db success--- update Friend info");
            MessageRouter.updateFriend(context, msg);
        } else if (result.getCode() == 2) {
            MessageRouter.logger.log("INSERT msg to db ERROR");
        }
    }
}
