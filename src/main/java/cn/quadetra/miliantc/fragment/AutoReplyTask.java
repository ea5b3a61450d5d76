/*
 * Sends the chosen reply id, narrowed to short, and its text off the main thread. Back on the main
 * thread, it stores the choice only when the server answers code 200. A null answer, which an
 * exception produces, counts as failure.
 */
package cn.quadetra.miliantc.fragment;

import android.os.AsyncTask;

import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.HeadBuilder;

/**
 * Saves the chosen auto reply (autoanswer). Code 200 stores the id, and the text of a custom
 * reply, then closes the page.
 */
class AutoReplyTask extends AsyncTask<Void, Void, AckBeen> {
	final AutoReplyFragment fragment;
	final int msgId;
	final String answer;

	AutoReplyTask(AutoReplyFragment fragment, int msgId, String answer) {
		this.fragment = fragment;
		this.msgId = msgId;
		this.answer = answer;
	}

	@Override
	protected AckBeen doInBackground(Void... params) {
		try {
			return TClient.getClient().autoanswer(HeadBuilder.buildCurrentUserHead(fragment.getActivity()), (short) msgId, answer);
		} catch (Exception e) {
			fragment.logger.debug("autoanswer Exception:" + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(AckBeen ack) {
		// All work is skipped when the fragment was detached while the call ran.
		if (fragment.getActivity() == null) {
			return;
		}
		if (ack != null && ack.getCode() == 200) {
			AppStore.saveAutoReplyMsgId(fragment.getActivity(), msgId);
			// A system reply stores only its id, because its text comes back from the radio button
			// labels.
			if (msgId == 0) {
				AppStore.saveAutoReplyCustomMsg(fragment.getActivity(), answer);
			}
			ToastUtil.show(fragment.getActivity(), "保存成功");
			fragment.getActivity().finish();
		} else {
			ToastUtil.show(fragment.getActivity(), "保存失败");
		}
	}
}
