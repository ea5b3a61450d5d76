/*
 * Dialog button handler for the friend-delete dialog in HiListFragment. A click only dismisses the
 * dialog, so nothing is deleted.
 */
package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;

class FriendDeleteDismissListener implements
		android.content.DialogInterface.OnClickListener {
	final HiListFragment fragment;

	FriendDeleteDismissListener(HiListFragment hilistfragment) {
		super();
		fragment = hilistfragment;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
