/*
 * Builds a FeedbackBeen from the current user's head and the text in the background, sends it, and
 * handles the answer on the main thread. An exception from the call becomes null, which counts as
 * failure.
 */
package cn.quadetra.miliantc.fragment;

import android.os.AsyncTask;

import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.FeedbackBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.HeadBuilder;

/**
 * Sends one feedback text (feedback). Code 200 thanks the user and closes the page.
 */
class FeedBackTask extends AsyncTask<String, Void, AckBeen> {
	final FeedBackFragment fragment;

	FeedBackTask(FeedBackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected AckBeen doInBackground(String... params) {
		FeedbackBeen feedback = new FeedbackBeen();
		feedback.setHeadBeen(HeadBuilder.buildCurrentUserHead(fragment.getActivity()));
		feedback.setContent(params[0]);
		try {
			return TClient.getClient().feedback(feedback);
		} catch (Exception e) {
			fragment.logger.debug("feedback Exception:" + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(AckBeen ack) {
		// A detached fragment gets no toast and nothing is closed.
		if (fragment.getActivity() == null) {
			return;
		}
		// Only code 200 closes the page. On failure the typed text stays, so the user can submit
		// again.
		if (ack != null && ack.getCode() == 200) {
			ToastUtil.show(fragment.getActivity(), "感谢您的反馈");
			fragment.getActivity().finish();
		} else {
			ToastUtil.show(fragment.getActivity(), "提交失败，请稍后再试");
		}
	}
}
