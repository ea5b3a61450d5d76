/*
 * Confirm-button handler for the sex choice in LoginFragmentSex. It dismisses the dialog and asks
 * the hosting LoginActivity to show its complete fragment for the captured sex.
 */
package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import cn.quadetra.miliantc.LoginActivity;
import cn.quadetra.miliantc.log.ToastUtil;

class SexConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	final LoginFragmentSex fragment;
	/**
	 * Captured when the dialog is built and passed unchanged to showCompleteFragment.
	 */
	final int sex;

	SexConfirmListener(LoginFragmentSex loginfragmentsex, int sex) {
		super();
		fragment = loginfragmentsex;
		this.sex = sex;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		FragmentActivity fragmentactivity = fragment.getActivity();
		// A host that is not a LoginActivity, or none at all, gets a fixed toast instead of
		// navigation.
		if (fragmentactivity instanceof LoginActivity) {
			((LoginActivity) fragmentactivity).showCompleteFragment(sex);
		} else {
			ToastUtil.show(fragment.getActivity(), "\u767B\u9646\u51FA\u9519");
		}
	}
}
