/*
 * Logs whether the background user-info refresh succeeded, treating only code 1 as success; it
 * changes no state and shows nothing to the user.
 */
package cn.quadetra.miliantc.fragment;

import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

class OtherUserUpdateListener implements TaskPostListener<Integer> {

    final OtherUserLoadTask task;

    OtherUserUpdateListener(OtherUserLoadTask task) {
        this.task = task;
    }

    @Override
    public void onResult(TaskResult<Integer> result) {
        if (1 == result.getCode()) {
            task.fragment.log.write("更新用户信息成功");
        } else {
            task.fragment.log.write("更新用户信息失败");
        }
    }
}
