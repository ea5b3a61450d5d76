/*
 * Confirm-button handler for a LoginFragmentComplete dialog. It dismisses the dialog and then
 * calls the hosting LoginActivity's registerImei with the captured Kinfo.
 */
package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import cn.quadetra.miliantc.LoginActivity;
import cn.quadetra.miliantc.beens.Kinfo;
import cn.quadetra.miliantc.log.ToastUtil;

class LoginConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	final LoginFragmentComplete fragment;
	final Kinfo kinfo;

	LoginConfirmListener(LoginFragmentComplete fragment, Kinfo kinfo) {
		super();
		this.fragment = fragment;
		this.kinfo = kinfo;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		FragmentActivity fragmentactivity = fragment.getActivity();
		// A host that is not a LoginActivity, including the null from a detached fragment, fails
		// instanceof and gets a fixed toast instead.
		if (fragmentactivity instanceof LoginActivity) {
			((LoginActivity) fragmentactivity).registerImei(kinfo);
		} else {
			ToastUtil.show(fragment.getActivity(), "\u767B\u9646\u51FA\u9519");
		}
	}
}
