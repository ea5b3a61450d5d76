/*
 * Collects a nickname and birthday to finish a registration whose sex value arrives in the "sex"
 * argument, checks them, and asks the user to confirm before handing a filled Kinfo to
 * CompleteLoginConfirmListener. onCreateView reads the argument and finishes the activity if sex
 * is still the unset value 2. It then binds the views, posts CompleteLoginRunnable after one
 * second, and plays the staggered field animations. The chosen date is kept in the static year,
 * month and day fields, which seed the DatePickerDialog and which submit reads back. The text of
 * dateText is only used to tell whether a date has been picked.
 */
package cn.quadetra.miliantc.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.LoginSupport;
import cn.quadetra.miliantc.beens.Kinfo;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ScreenUtil;
import cn.quadetra.miliantc.log.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LoginFragmentComplete extends BaseFragment implements View.OnClickListener {

	private ImageView backButton;
	private LinearLayout registerLayout;
	private EditText nickEdit;
	private LinearLayout dateLayout;
	private LinearLayout nickLayout;
	private Button submitButton;
	/**
	 * 2 means no sex was supplied. Both onCreateView and submit treat it as an error; any other
	 * value comes from the "sex" argument.
	 */
	public int sex = 2;

	/**
	 * These are static, so every instance shares them and a new screen opens the picker on the
	 * last stored date. The defaults are 1990-01-01, because month is zero-based as in Calendar (0
	 * is January).
	 */
	public static int year = 1990;
	public static int month = 0;
	public static int day = 1;
	TextView dateText;
	private final Logger logger = Logger.getLogger(LoginFragmentComplete.class);

	/**
	 * Shows the register panel, then animates the nickname row, date row and submit button in that
	 * order. Index i sets each item's duration, so later items take longer to settle. Null views
	 * are skipped and animation failures are swallowed.
	 */
	private void animateViews() {
		List<View> items = new ArrayList<View>();
		registerLayout.setVisibility(View.VISIBLE);
		items.add(nickLayout);
		items.add(dateLayout);
		items.add(submitButton);

		for (int i = 0; i < items.size(); i++) {
			View view = items.get(i);
			AnimationSet animationSet = createFieldAnimation(i);
			if (view == null || animationSet == null) {
				continue;
			}
			try {
				view.startAnimation(animationSet);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Must run before animateViews, showDatePicker or submit, which all dereference these fields.
	 */
	private void bindViews(View view) {

		backButton = (ImageView) view.findViewById(R.id.login_iv_back);
		backButton.setOnClickListener(this);
		registerLayout = (LinearLayout) view.findViewById(R.id.login_register_lyt);
		nickEdit = (EditText) view.findViewById(R.id.login_register_nick_et);
		nickLayout = (LinearLayout) view.findViewById(R.id.login_register_nick_lyt);
		dateText = (TextView) view.findViewById(R.id.login_register_date_tv);
		// submit treats any text containing this exact prompt as "no birthday chosen", so the two
		// literals must stay identical.
		dateText.setText("请选择生日");
		dateLayout = (LinearLayout) view.findViewById(R.id.login_register_date_lyt);
		dateLayout.setOnClickListener(this);

		submitButton = (Button) view.findViewById(R.id.login_register_submit_btn);
		submitButton.setOnClickListener(this);

	}

	/**
	 * Stores sex under the key "sex", which onCreateView reads back with 2 as the fallback.
	 * Passing it through arguments lets it survive the fragment being re-created.
	 */
	public static LoginFragmentComplete newInstance(int _sex) {
		LoginFragmentComplete f = new LoginFragmentComplete();
		Bundle args = new Bundle();
		args.putInt("sex", _sex);
		f.setArguments(args);
		return f;
	}

	private void showDatePicker() {
		// The picker opens on the shared static date; the result is handled by
		// CompleteDateSetListener with this fragment.
		new DatePickerDialog(getActivity(), new CompleteDateSetListener(this), year, month, day).show();

	}

	/**
	 * Duration grows by 250 ms per index: i=0 gives 300 ms, i=1 gives 550 ms, i=2 gives 800 ms.
	 * Each view slides up from three of its own heights below its place while fading from 0.1 to
	 * full alpha; AnimationSet(true) makes both parts share one interpolator.
	 */
	private AnimationSet createFieldAnimation(int i) {

		AnimationSet set = new AnimationSet(true);
		int duration = i * 250 + 300;

		AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
		alphaAnimation.setDuration(duration);

		Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
		        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 3.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		translateAnimation.setDuration(duration);
		set.addAnimation(translateAnimation);
		set.addAnimation(alphaAnimation);

		return set;
	}

	/**
	 * Checks run in a fixed order: nickname non-empty, date picked, sex set, then age within 18 to
	 * 80. The first failure shows a toast and stops.
	 */
	private void submit() {
		String nick = nickEdit.getText().toString();
		if (TextUtils.isEmpty(nick)) {
			ToastUtil.showToast(getActivity(), "输入一个昵称嘛");
			return;
		}
		String birthdayString = dateText.getText().toString();
		if (TextUtils.isEmpty(birthdayString) || birthdayString.contains("请选择生日")) {
			ToastUtil.showToast(getActivity(), "先选择生日哟");
			return;
		}
		if (sex == 2) {
			ToastUtil.showToast(getActivity(), "先选择性别哟");
			return;
		}
		
		
		// month + 1 turns the zero-based Calendar month into a calendar month, and the parts are
		// not zero-padded: year 1990, month 0, day 1 gives "1990-1-1".
		String birthday = year + "-" + (month + 1) + "-" + day;
		Calendar cal =  Calendar.getInstance();
		cal.set(year,month,day);
		
		
		logger.log("submit:birthday " + birthday);
		
		Calendar mainDate = Calendar.getInstance();
		mainDate.setTimeInMillis(System.currentTimeMillis());
		

	 // maxDate is today minus 18 years and minDate is today minus 80 years. A birthday after
	 // maxDate is under 18, and one before minDate is over 80.
	 Calendar maxDate = Calendar.getInstance();
	 maxDate.set(mainDate.get(Calendar.YEAR) - 18, mainDate.get(Calendar.MONTH), mainDate.get(Calendar.DAY_OF_MONTH));
	 
	 Calendar minDate = Calendar.getInstance();
	 minDate.set(mainDate.get(Calendar.YEAR) - 80, mainDate.get(Calendar.MONTH), mainDate.get(Calendar.DAY_OF_MONTH));
		
		
		if (cal.after(maxDate)) {
			ToastUtil.showToast(getActivity(), "年龄必须大于18周岁");
			return;
		}else if (cal.before(minDate)) {
			ToastUtil.showToast(getActivity(), "年龄必须小于80周岁");
			return;
		}

		logger.log("submit:nick  " + nick);
		logger.log("submit:birthday " + birthday);
		logger.log("submit:mSex  " + sex);
		logger.log("submit:mProvinceId " + LoginSupport.provinceId);
		logger.log("submit:mCityId  " +LoginSupport. cityId);

		// The openid is whatever ScreenUtil.getImei returns for this activity.
		String openid = ScreenUtil.getImei(getActivity());
		Kinfo userinfo = new Kinfo();
		userinfo.setOpenid(openid);
		userinfo.setNickname(nick);
		userinfo.setBrithday(birthday);
		// sex, province and city are narrowed to short. Province and city are read from
		// LoginSupport's static fields at this moment.
		userinfo.setSex((short) sex);
		userinfo.setProvince((short) LoginSupport.provinceId);
		userinfo.setCity((short) LoginSupport.cityId);
		showConfirmDialog(userinfo);
	}

	/**
	 * The message quotes the birthday string and says it cannot be changed after submitting; both
	 * branches build the same text. Confirm passes this fragment and info to
	 * CompleteLoginConfirmListener; cancel goes to CompleteDismissListener.
	 */
	protected void showConfirmDialog(final Kinfo info) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());

		dialog.setTitle("提示");
		if (info.getSex() == 0) {
			dialog.setMessage("您选择的生日是" + info.getBrithday() + "，提交后不可更改。");
		} else {
			dialog.setMessage("您选择的生日是" + info.getBrithday() + "，提交后不可更改。");
		}
		dialog.setPositiveButton("确认", new CompleteLoginConfirmListener(this, info));
		dialog.setNegativeButton("取消", new CompleteDismissListener(this));
		dialog.create().show();
	}

	/**
	 * Dispatches by identity against the views stored in bindViews, so it only works after
	 * bindViews has run.
	 */
	@Override
	public void onClick(View view) {
		if (view == backButton) {
			getActivity().getSupportFragmentManager().popBackStack();
		} else if (view == dateLayout) {
			showDatePicker();
		} else if (view == submitButton) {
			submit();
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_login_complete, null);
		Bundle args = getArguments();
		if (args != null) {
			sex = args.getInt("sex", 2);
		}

		// A missing arguments bundle or a missing key both leave sex at 2. That shows a load-error
		// toast and finishes the activity, but there is no return, so view binding and animation
		// still run.
		if (sex == 2) {
			ToastUtil.showToast(getActivity(), "加载出错");
			getActivity().finish();
		}

		bindViews(view);
		try {
			// The Handler binds to the thread running onCreateView, the main thread, and runs
			// CompleteLoginRunnable one second later.
			new Handler().postDelayed(new CompleteLoginRunnable(this), 1000);
		} catch (Exception e) {
		}

		animateViews();

		return view;
	}

}
