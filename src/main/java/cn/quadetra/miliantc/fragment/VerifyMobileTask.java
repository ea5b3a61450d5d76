/*
 * Shows the activity's progress UI, runs authmobile or authcode off the main thread depending on
 * whether a code was passed, and reports the answer with a toast. After a verified code, it asks
 * the activity to run its user-info task with this object as the callback. onValue then sends the
 * profile-update notice and finishes the activity. A non-200 answer with extra text shows that
 * text instead of the fixed message.
 */
package cn.quadetra.miliantc.fragment;

import android.os.AsyncTask;
import android.text.TextUtils;

import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.app.IntCallback;
import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.log.ActivityHelper;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.HeadBuilder;

/**
 * With (mobile) asks for a code (authmobile); with (mobile, code) checks it (authcode), and on 200
 * reloads the profile, tells the profile tab and closes the screen.
 */
class VerifyMobileTask extends AsyncTask<String, Void, AckBeen> implements IntCallback {

	final VerifyMobileFragment fragment;
	final ActivitySupport activity;
	/**
	 * Set only when a code was given, so null in onPostExecute means the request was authmobile.
	 */
	String code;

	VerifyMobileTask(VerifyMobileFragment fragment) {
		this.fragment = fragment;
		// The host activity must implement ActivitySupport, or this cast fails.
		this.activity = (ActivitySupport) fragment.getActivity();
	}

	@Override
	protected void onPreExecute() {
		activity.getUiHelper().show();
	}

	@Override
	protected AckBeen doInBackground(String... params) {
		try {
			HeadBeen head = HeadBuilder.buildCurrentUserHead(activity);
			if (params.length > 1) {
				code = params[1];
				return TClient.getClient().authcode(head, params[0], code);
			}
			return TClient.getClient().authmobile(head, params[0]);
		} catch (Exception e) {
			fragment.log.write("verify mobile:" + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(AckBeen ack) {
		activity.getUiHelper().cancel();
		if (ack != null && ack.getCode() == 200) {
			if (code == null) {
				ToastUtil.show(activity, "验证码已发送");
			} else {
				ToastUtil.show(activity, "验证成功");
				activity.runUserInfoTask(this);
			}
		} else if (ack != null && !TextUtils.isEmpty(ack.getExtra())) {
			ToastUtil.show(activity, ack.getExtra());
		} else {
			ToastUtil.show(activity, code == null ? "验证码发送失败" : "验证失败");
		}
	}

	@Override
	public void onValue(int value) {
		ActivityHelper.notifyMineInfoUpdated(activity);
		activity.finish();
	}
}
