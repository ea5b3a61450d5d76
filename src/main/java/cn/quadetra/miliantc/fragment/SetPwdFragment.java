/*
 * Shows the stored user's account id and two password fields. Submit checks that the first field
 * is non-empty and that both fields match. It then encodes the password with a fixed suffix and
 * hands the result to SetPwdTask. Back closes the activity.
 */
package cn.quadetra.miliantc.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.log.Encoder;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;

/**
 * 设置密码. The new password leaves in the encoded form the account login sends (as in
 * LoginMlFragment) and, once the server takes it, is stored for the next login.
 */
public class SetPwdFragment extends BaseFragment implements View.OnClickListener {

	final Logger logger = Logger.getLogger(SetPwdFragment.class);
	private View backButton;
	private View submitButton;
	private EditText pwdEdit;
	private EditText confirmEdit;

	public static SetPwdFragment newInstance() {
		return new SetPwdFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_setpwd, null);
		backButton = v.findViewById(R.id.setpwd_iv_back);
		backButton.setOnClickListener(this);
		submitButton = v.findViewById(R.id.setpwd_btn_submit);
		submitButton.setOnClickListener(this);
		pwdEdit = (EditText) v.findViewById(R.id.setpwd_et_pwd);
		confirmEdit = (EditText) v.findViewById(R.id.setpwd_et_confirm);
		// With no stored user, the account label keeps its layout text.
		UserBeen user = AppStore.getMyUserBeen(getActivity());
		if (user != null) {
			((TextView) v.findViewById(R.id.setpwd_tv_account)).setText("账号：" + user.getMlId());
		}
		return v;
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			getActivity().finish();
		} else if (v == submitButton) {
			String pwd = pwdEdit.getText().toString();
			// Only the first field is checked for emptiness; an empty confirm field then fails the
			// match test below.
			if (TextUtils.isEmpty(pwd)) {
				ToastUtil.show(getActivity(), "请输入密码");
				return;
			}
			// Both fields are compared as typed, without trimming, so a trailing space in one
			// makes them differ.
			if (!pwd.equals(confirmEdit.getText().toString())) {
				ToastUtil.show(getActivity(), "两次输入的密码不一致");
				return;
			}
			// Only the encoded string leaves this class; SetPwdTask sends and saves that same
			// value, never the plain text.
			new SetPwdTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, Encoder.encode(pwd + "<PASSWORD_SALT>"));
		}
	}
}
