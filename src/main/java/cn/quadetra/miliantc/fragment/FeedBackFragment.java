/*
 * Collects the feedback text and hands it to FeedBackTask. The back arrow finishes the host
 * activity.
 */
package cn.quadetra.miliantc.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;

/**
 * 意见反馈: sends the typed text to the server.
 */
public class FeedBackFragment extends BaseFragment implements View.OnClickListener {

	final Logger logger = Logger.getLogger(FeedBackFragment.class);
	private View backButton;
	private View submitButton;
	private EditText contentEdit;

	public static FeedBackFragment newInstance() {
		return new FeedBackFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_feedback, null);
		backButton = v.findViewById(R.id.feedback_iv_back);
		backButton.setOnClickListener(this);
		submitButton = v.findViewById(R.id.feedback_btn_submit);
		submitButton.setOnClickListener(this);
		contentEdit = (EditText) v.findViewById(R.id.feedback_et_content);
		return v;
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			getActivity().finish();
		} else if (v == submitButton) {
			// The text is trimmed first, so input made only of spaces counts as empty and sends
			// nothing.
			String content = contentEdit.getText().toString().trim();
			if (TextUtils.isEmpty(content)) {
				ToastUtil.show(getActivity(), "请输入反馈内容");
				return;
			}
			// The trimmed text is the task's only parameter. The page stays open until the task
			// closes it on success.
			new FeedBackTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, content);
		}
	}
}
