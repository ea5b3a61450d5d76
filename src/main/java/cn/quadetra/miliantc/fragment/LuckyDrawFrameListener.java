/*
 * Dialog button handler for LuckyDrawFragment. It dismisses the dialog and then opens
 * FrameActivity with an int FRAGMENT extra of 31.
 */
package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.quadetra.miliantc.FrameActivity;

class LuckyDrawFrameListener implements
		android.content.DialogInterface.OnClickListener {
	final LuckyDrawFragment fragment;

	LuckyDrawFrameListener(LuckyDrawFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The dialog is closed first, so it is not left showing over the fragment once
		// FrameActivity starts.
		dialog.dismiss();
		Intent intent = (new Intent()).setClass(fragment.getActivity(),
				FrameActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("FRAGMENT", 31);
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}
}
