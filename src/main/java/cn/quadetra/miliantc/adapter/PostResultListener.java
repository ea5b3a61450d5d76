package cn.quadetra.miliantc.adapter;

import android.content.Context;

import cn.quadetra.miliantc.log.ActivityHelper;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

/**
 * Handles the result of a say-hi post for one user.
 */
class PostResultListener implements TaskPostListener<Void> {

    final FriendAdapter adapter;
    final Context context;
    final int userId;

    PostResultListener(FriendAdapter adapter, Context context, int userId ){
        this.adapter = adapter;
        this.context = context;
        this.userId = userId;
    }

    @Override
    public void onResult(TaskResult<Void> result) {
        // Only code 1 sets the friend's hi status to 1; any other code is ignored.
        if (result.getCode() == 1) {
            //Say Hi 记录插入
            ActivityHelper.updateHiStatus(context, userId, 1 );
        }
    }
}
