/*
 * Collects a mobile number, pre-filled from the stored user's short mobile, and a verification
 * code. The code and submit buttons both require the trimmed number to pass isMobile. The code
 * button then starts VerifyMobileTask with the number alone; submit starts it with the number and
 * a non-empty code. The number of arguments tells the task which request to make.
 */
package cn.quadetra.miliantc.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;

/**
 * Mobile verification: asks the server to send a code to the number (authmobile), then checks the
 * entered code (authcode).
 */
public class VerifyMobileFragment extends BaseFragment implements View.OnClickListener {

	final Logger log = Logger.getLogger(VerifyMobileFragment.class);

	View backButton, codeButton, submitButton;
	EditText mobileEdit, codeEdit;

	public static VerifyMobileFragment newInstance() {
		return new VerifyMobileFragment();
	}

	static boolean isMobile(String mobile) {
		// matches checks the whole string: a 1 followed by exactly ten digits, 11 digits in all. A
		// twelve-digit number, or one with a +86 prefix, fails.
		return mobile.matches("1\\d{10}");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_verify_mobile, null);
		backButton = view.findViewById(R.id.verify_iv_back);
		backButton.setOnClickListener(this);
		codeButton = view.findViewById(R.id.verify_btn_code);
		codeButton.setOnClickListener(this);
		submitButton = view.findViewById(R.id.verify_btn_submit);
		submitButton.setOnClickListener(this);
		mobileEdit = (EditText) view.findViewById(R.id.verify_et_mobile);
		codeEdit = (EditText) view.findViewById(R.id.verify_et_code);
		UserBeen user = AppStore.getMyUserBeen(getActivity());
		if (user != null && user.getShortMobile() != null) {
			mobileEdit.setText(user.getShortMobile());
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			getActivity().finish();
			return;
		}
		// Both fields are read for every non-back button, even though the code is used only on
		// submit.
		String mobile = mobileEdit.getText().toString().trim();
		String code = codeEdit.getText().toString().trim();
		// The number check comes first, so an invalid number blocks both buttons with the same
		// toast.
		if (!isMobile(mobile)) {
			ToastUtil.show(getActivity(), "请输入正确的手机号");
		} else if (v == codeButton) {
			new VerifyMobileTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mobile);
		} else if (v == submitButton) {
			if (code.length() == 0) {
				ToastUtil.show(getActivity(), "请输入验证码");
			} else {
				new VerifyMobileTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mobile, code);
			}
		}
	}
}
