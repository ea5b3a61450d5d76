package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;

import cn.quadetra.miliantc.task.FriendDeleteTask;

/**
 * Confirm button of the friend delete dialog.
 */
class FriendDeleteConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	final HiListFragment fragment;
	final int uid;

	/**
	 * The uid is captured when the dialog is built and is later used to remove the friend
	 * locally.
	 */
	FriendDeleteConfirmListener(HiListFragment hilistfragment, int uid) {
		super();
		fragment = hilistfragment;
		this.uid = uid;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Dismiss before starting the delete so the dialog cannot be confirmed twice.
		dialog.dismiss();
		(new FriendDeleteTask(fragment.getActivity(), null, new FriendDeleteResultListener(this), 302)).delete(uid);
	}
}
