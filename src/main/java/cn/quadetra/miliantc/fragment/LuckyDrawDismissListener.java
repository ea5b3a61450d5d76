/*
 * Dialog button handler for LuckyDrawFragment that only dismisses the dialog.
 */
package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;

class LuckyDrawDismissListener implements
		android.content.DialogInterface.OnClickListener {
	final LuckyDrawFragment fragment;

	LuckyDrawDismissListener(LuckyDrawFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
