/*
 * Shows a report form for the user whose id comes in the "UID" argument, with a radio group of
 * reasons and a free-text field. Submit needs a checked reason. It then builds an ImpeachBeen from
 * the current user's head, the target id, the reason number and the text. It disables the submit
 * button and sends the bean with ImpeachTask. Back closes the activity.
 */
package cn.quadetra.miliantc.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.beens.ImpeachBeen;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.HeadBuilder;

/**
 * 用户举报
 */
public class ReportFragment extends BaseFragment implements View.OnClickListener {

	final Logger log = Logger.getLogger(ReportFragment.class);

	int userId;
	private View backButton;
	View submitButton;
	private RadioGroup reasonGroup;
	private EditText contentEdit;

	public static ReportFragment newInstance(Bundle paramBundle) {
		ReportFragment frg = new ReportFragment();
		frg.setArguments(paramBundle);
		return frg;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_report, null);
		// With no arguments, userId stays 0 and the report still goes out with tid 0.
		if (getArguments() != null) userId = getArguments().getInt("UID");
		log.debug("report uid:" + userId);
		backButton = view.findViewById(R.id.report_iv_back);
		backButton.setOnClickListener(this);
		submitButton = view.findViewById(R.id.report_btn_submit);
		submitButton.setOnClickListener(this);
		reasonGroup = (RadioGroup) view.findViewById(R.id.report_rg_reason);
		contentEdit = (EditText) view.findViewById(R.id.report_et_content);
		return view;
	}

	private void submit() {
		int checkedId = reasonGroup.getCheckedRadioButtonId();
		// -1 is what RadioGroup returns when no button is checked.
		if (checkedId == -1) {
			ToastUtil.show(getActivity(), "请选择举报原因");
			return;
		}
		// The reason number is the checked button's index among the group's children plus one, so
		// the third child gives itype 3.
		ImpeachBeen been = new ImpeachBeen();
		been.setHeadBeen(HeadBuilder.buildCurrentUserHead(getActivity()));
		been.setTid(userId);
		// 原因按选项顺序从1编号
		been.setItype((short) (reasonGroup.indexOfChild(reasonGroup.findViewById(checkedId)) + 1));
		been.setContent(contentEdit.getText().toString());
		// Stops repeated submissions while the request runs.
		submitButton.setClickable(false);
		new ImpeachTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, been);
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			getActivity().finish();
		} else if (v == submitButton) {
			submit();
		}
	}
}
