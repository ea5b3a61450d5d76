/*
 * Builds a ResetPwd from the current user's head and the encoded password passed to execute, sends
 * it off the main thread, and reports success or failure with a toast.
 */
package cn.quadetra.miliantc.fragment;

import android.os.AsyncTask;

import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.ResetPwd;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.HeadBuilder;

/**
 * Sends the encoded password (resetPwd). Code 200 stores it and closes the page.
 */
class SetPwdTask extends AsyncTask<String, Void, AckBeen> {
	final SetPwdFragment fragment;
	/**
	 * Kept from doInBackground so onPostExecute saves exactly the value the server accepted.
	 */
	String pwd;

	SetPwdTask(SetPwdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected AckBeen doInBackground(String... params) {
		pwd = params[0];
		ResetPwd rp = new ResetPwd();
		rp.setHeadBeen(HeadBuilder.buildCurrentUserHead(fragment.getActivity()));
		rp.setPwd(pwd);
		try {
			return TClient.getClient().resetPwd(rp);
		} catch (Exception e) {
			fragment.logger.debug("resetPwd Exception:" + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(AckBeen ack) {
		// Skips all UI work when the fragment was detached during the request.
		if (fragment.getActivity() == null) {
			return;
		}
		if (ack != null && ack.getCode() == 200) {
			AppStore.savePwd(fragment.getActivity(), pwd);
			ToastUtil.show(fragment.getActivity(), "密码设置成功");
			fragment.getActivity().finish();
		} else {
			ToastUtil.show(fragment.getActivity(), "密码设置失败");
		}
	}
}
