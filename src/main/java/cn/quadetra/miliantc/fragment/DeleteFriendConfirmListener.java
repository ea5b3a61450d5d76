/*
 * Serves both steps of a delete. onClick closes the dialog and starts FriendDeleteTask with this
 * object as its post listener. onResult removes the friend by uid on code 1 and shows a toast for
 * any other code.
 */
package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;

import cn.quadetra.miliantc.log.ActivityHelper;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.task.FriendDeleteTask;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

/**
 * Confirm button of the conversation delete dialog; also takes the delete's result.
 */
class DeleteFriendConfirmListener implements DialogInterface.OnClickListener, TaskPostListener<Void> {
	final FriendListFragment fragment;
	final int uid;

	DeleteFriendConfirmListener(FriendListFragment friendlistfragment, int uid) {
		super();
		fragment = friendlistfragment;
		this.uid = uid;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The uid given at construction is the one deleted here and later removed in onResult.
		new FriendDeleteTask(fragment.getActivity(), null, this, 302).delete(uid);
	}

	public void onResult(TaskResult<Void> taskresult) {
		if (taskresult.getCode() == 1) {
			ActivityHelper.removeFriend(fragment.getActivity(), uid);
		} else {
			ToastUtil.show(fragment.getActivity(), "\u5220\u9664\u5931\u8D25");
		}
	}
}
