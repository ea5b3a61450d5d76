package cn.quadetra.miliantc.fragment;

import android.app.Activity;

import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.app.IntCallback;
import cn.quadetra.miliantc.log.ActivityHelper;
import cn.quadetra.miliantc.log.ToastUtil;

/**
 * Finishes the edit once the user info task reports back. The code value is ignored, so every
 * result is handled as success.
 */
class ProfileEditResultListener implements IntCallback {

    final ProfileEditCommitTask task;
    final Activity activity;

    ProfileEditResultListener(ProfileEditCommitTask task, Activity activity) {
        this.task = task;
        this.activity = activity;
    }

    @Override
    public void onValue(int code) {
        // ProfileEditCommitTask builds this only with an ActivitySupport, which is why the cast
        // below holds for that caller.
        ToastUtil.show(activity, "修改成功");
        ActivityHelper.notifyMineInfoUpdated(activity);
        ((ActivitySupport) activity).getUiHelper().cancel();
        activity.finish();
    }
}
