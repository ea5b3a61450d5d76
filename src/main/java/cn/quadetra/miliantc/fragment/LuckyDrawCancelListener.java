/*
 * Cancel-button handler for a LuckyDrawFragment dialog that only dismisses it.
 */
package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;

class LuckyDrawCancelListener implements
		android.content.DialogInterface.OnClickListener {
	final LuckyDrawFragment fragment;

	LuckyDrawCancelListener(LuckyDrawFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
