/*
 * Handles the result of a say-hi request for one friend. Code 1 shows the success toast and starts
 * a second SayHiTask, code 2 shows the failure string, and any other code does nothing.
 */
package cn.quadetra.miliantc.adapter;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.task.SayHiTask;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

/**
 * 打招呼监听
 */
class SayHiListener implements TaskPostListener<String> {

    final FriendAdapter adapter;
    final int userId;

    /**
     * The user id becomes the argument of the follow-up task and is read by SayHiInsertListener
     * through this listener.
     */
    SayHiListener(FriendAdapter adapter, int userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public void onResult(TaskResult<String> result) {
        // 打招呼成功
        if (result.getCode() == 1) {
            adapter.log.debug("Say Hi success , to insert db");
            //提示语
            ToastUtil.show(adapter.activity, R.string.say_hi_success);

            // The second task starts only after success, and its own listener sets hi status 2
            // on the friend.
            new SayHiTask(adapter.activity, null, new SayHiInsertListener(this), 102).start(userId, 2);

        } else if (result.getCode() == 2) {

            adapter.log.debug("you had Say Hi to this user today");

            //提示语
            ToastUtil.show(adapter.activity, R.string.say_hi_failed);
        }
    }
}
