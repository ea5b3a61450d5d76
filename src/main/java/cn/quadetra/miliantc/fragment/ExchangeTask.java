/*
 * Runs usebean off the main thread with the good id passed to execute, and handles the answer on
 * the main thread. An exception becomes a null answer, which counts as failure.
 */
package cn.quadetra.miliantc.fragment;

import android.os.AsyncTask;
import android.text.TextUtils;

import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.log.ActivityHelper;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.HeadBuilder;

/**
 * Exchanges beans for one good (usebean). Code 200 updates the user and closes the page; any
 * other answer shows the server's text.
 */
class ExchangeTask extends AsyncTask<Integer, Void, AckBeen> {
	final ExchangeFragment fragment;

	ExchangeTask(ExchangeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected AckBeen doInBackground(Integer... params) {
		try {
			return TClient.getClient().usebean(HeadBuilder.buildCurrentUserHead(fragment.getActivity()), params[0]);
		} catch (Exception e) {
			fragment.logger.debug("usebean Exception:" + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(AckBeen ack) {
		// Nothing happens if the fragment was detached while the call ran.
		if (fragment.getActivity() == null) {
			return;
		}
		if (ack != null && ack.getCode() == 200) {
			ToastUtil.show(fragment.getActivity(), "兑换成功");
			ActivityHelper.notifyPaySuccess(fragment.getActivity(), false);
			fragment.getActivity().finish();
		} else {
			// The server's extra text is shown when it is not empty; otherwise the fixed failure
			// text is shown.
			ToastUtil.show(fragment.getActivity(), ack != null && !TextUtils.isEmpty(ack.getExtra()) ? ack.getExtra() : "兑换失败");
		}
	}
}
