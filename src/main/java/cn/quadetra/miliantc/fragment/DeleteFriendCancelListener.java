package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;

/**
 * Cancel button of the conversation delete dialog: only closes it.
 */
class DeleteFriendCancelListener implements DialogInterface.OnClickListener {
	final FriendListFragment fragment;

	DeleteFriendCancelListener(FriendListFragment friendlistfragment) {
		super();
		fragment = friendlistfragment;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
