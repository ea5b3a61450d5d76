/*
 * Shows the saved auto reply and saves a new one. The stored id indexes REPLY_IDS to check a radio
 * button, and the stored custom text fills the edit box. On save, the checked button is mapped
 * back to its index. The reply text is then taken from the edit box or from the button's label,
 * and AutoReplyTask sends both.
 */
package cn.quadetra.miliantc.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;

/**
 * 离线自动答复: picks one of the system replies (ids 1 to 3) or a custom one (id 0) and saves the
 * choice on the server (autoanswer) and in AppStore.
 */
public class AutoReplyFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * The position in this array is the reply id, so reordering it changes both what is sent and
	 * what is restored.
	 */
	static final int[] REPLY_IDS = {R.id.autoreply_rb_custom, R.id.autoreply_rb_1, R.id.autoreply_rb_2, R.id.autoreply_rb_3};
	final Logger logger = Logger.getLogger(AutoReplyFragment.class);
	private View backButton;
	private View saveButton;
	private RadioGroup replyGroup;
	private EditText customEdit;

	public static AutoReplyFragment newInstance() {
		return new AutoReplyFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_autoreply, null);
		backButton = v.findViewById(R.id.autoreply_iv_back);
		backButton.setOnClickListener(this);
		saveButton = v.findViewById(R.id.autoreply_btn_save);
		saveButton.setOnClickListener(this);
		replyGroup = (RadioGroup) v.findViewById(R.id.autoreply_rg);
		customEdit = (EditText) v.findViewById(R.id.autoreply_et_custom);
		int msgId = AppStore.getAutoReplyMsgId(getActivity());
		// A stored id outside 0 to 3 checks the first system reply, index 1.
		replyGroup.check(REPLY_IDS[msgId >= 0 && msgId < REPLY_IDS.length ? msgId : 1]);
		customEdit.setText(AppStore.getAutoReplyCustomMsg(getActivity()));
		return v;
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			getActivity().finish();
		} else if (v == saveButton) {
			int msgId = 0;
			// This is a linear search for the checked button. If none matches, as when nothing is
			// checked and the id is -1, the loop stops at the last index, 3. Example: with
			// autoreply_rb_2 checked, msgId is 2.
			while (msgId < REPLY_IDS.length - 1 && REPLY_IDS[msgId] != replyGroup.getCheckedRadioButtonId()) {
				msgId++;
			}
			String answer = msgId == 0 ? customEdit.getText().toString().trim()
					: ((RadioButton) replyGroup.findViewById(REPLY_IDS[msgId])).getText().toString();
			if (TextUtils.isEmpty(answer)) {
				ToastUtil.show(getActivity(), "请输入自定义答复");
				return;
			}
			new AutoReplyTask(this, msgId, answer).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}
}
