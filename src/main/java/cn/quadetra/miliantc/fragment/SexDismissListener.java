/*
 * Dialog button handler for LoginFragmentSex that only dismisses the dialog.
 */
package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;

class SexDismissListener implements
		android.content.DialogInterface.OnClickListener {
	final LoginFragmentSex fragment;

	SexDismissListener(LoginFragmentSex loginfragmentsex) {
		super();
		fragment = loginfragmentsex;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
