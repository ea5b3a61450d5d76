/*
 * Dialog button handler for LoginFragmentSex that only dismisses the dialog it is attached to.
 */
package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;

class LoginDismissListener implements
		android.content.DialogInterface.OnClickListener {
	final LoginFragmentSex fragment;

	LoginDismissListener(LoginFragmentSex fragment) {
		super();
		this.fragment = fragment;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
