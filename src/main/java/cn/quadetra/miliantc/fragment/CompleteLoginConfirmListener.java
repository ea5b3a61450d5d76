/*
 * Confirm-button handler for a LoginFragmentComplete dialog. It dismisses the dialog and then
 * passes the captured Kinfo to the hosting LoginActivity's registerImei.
 */
package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import cn.quadetra.miliantc.LoginActivity;
import cn.quadetra.miliantc.beens.Kinfo;
import cn.quadetra.miliantc.log.ToastUtil;

class CompleteLoginConfirmListener implements android.content.DialogInterface.OnClickListener
{
	final LoginFragmentComplete fragment;
	/**
	 * Captured when the dialog is built, so registerImei receives the Kinfo from that moment, not
	 * from the moment of the click.
	 */
	final Kinfo kinfo;

	CompleteLoginConfirmListener(LoginFragmentComplete completefragment,Kinfo kinfo)
	{
		super();
		fragment = completefragment;
		this.kinfo = kinfo;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		FragmentActivity fragmentactivity = fragment.getActivity();
		// The cast is guarded by instanceof. Any other host, or a detached fragment whose
		// getActivity() is null and so fails instanceof, gets a fixed toast instead of
		// registration.
		if(fragmentactivity instanceof LoginActivity)
			((LoginActivity)fragmentactivity).registerImei(kinfo);
		else
			ToastUtil.show(fragment.getActivity(), "\u767B\u9646\u51FA\u9519");
	}
}
