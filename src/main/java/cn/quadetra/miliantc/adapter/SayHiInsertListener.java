package cn.quadetra.miliantc.adapter;

import cn.quadetra.miliantc.log.ActivityHelper;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

/**
 * Sets the friend's hi status to 2 once the follow-up task returns code 1.
 */
class SayHiInsertListener implements TaskPostListener<Void> {

    final SayHiListener parent ;

    SayHiInsertListener( SayHiListener listener ){
        parent = listener;
    }

    @Override
    public void onResult(TaskResult<Void> result) {
        if (result.getCode() == 1) {
            //Say Hi 记录插入
            ActivityHelper.updateHiStatus( parent.adapter.activity, parent.userId, 2);
        }
    }
}
