/*
 * Dialog button handler for LoginFragmentComplete. A click only dismisses the dialog and leaves
 * the fragment's state unchanged.
 */
package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;

class CompleteDismissListener implements
		android.content.DialogInterface.OnClickListener {
	final LoginFragmentComplete fragment;

	CompleteDismissListener(LoginFragmentComplete completefragment) {
		super();
		fragment = completefragment;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
