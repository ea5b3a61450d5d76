/*
 * Entry screen of the login flow with two panels: a registration panel where the user picks the
 * man or woman avatar, and a quick-login panel prefilled from the stored LoginIMEIConfig. The
 * "type" argument picks the mode through switchMode. Mode 1 is registration and also asks
 * LoginSupport to start location. Mode 2 is quick login with the stored account plus a
 * SexCountdownTimer, and mode 3 is quick login with the tip and nickname hidden. A missing stored
 * account makes fillQuickLogin fall back to mode 1. Clicks other than the help link are refused
 * until the agreement box is checked. A chosen sex goes through showSexConfirm to
 * SexConfirmListener, and quick login ends in LoginActivity.loginImei.
 */
package cn.quadetra.miliantc.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quadetra.miliantc.LoginActivity;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.WebViewActivity;
import cn.quadetra.miliantc.app.LoginSupport;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.app.SwitchManager;
import cn.quadetra.miliantc.data.LoginIMEIConfig;
import cn.quadetra.miliantc.log.Encoder;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.vikinginc.library.ui.view.CircleImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class LoginFragmentSex extends BaseFragment implements View.OnClickListener {

	ImageView qqIcon;
	private LinearLayout qqLayout;
	private TextView idText;
	ImageView idIcon;
	private LinearLayout idLayout;
	private LinearLayout registerLayout;
	private LinearLayout manLayout;
	private CircleImageView manAvatar;
	private TextView manText;
	private LinearLayout womanLayout;
	private CircleImageView womanAvatar;
	private TextView womanText;
	private Button submitButton;
	private LinearLayout quickLoginLayout;
	TextView quickLoginTip;
	private CircleImageView quickLoginAvatar;
	private TextView quickLoginNick;
	private EditText quickLoginPwd;
	private LinearLayout quickLoginPwdLayout;
	private Button quickLoginSubmit;

	private TextView helpText;
	private CheckBox agreementCheck;
	private TextView agreementText;

	private final Logger logger = Logger.getLogger(LoginFragmentSex.class);

	/**
	 * 1, 2 or 3 as handled by switchMode. onClick also checks it when the avatar or tip is tapped.
	 */
	public int type = 1;
	/**
	 * 2 means nothing chosen, 0 is the man avatar and 1 the woman avatar, matching the messages in
	 * showSexConfirm.
	 */
	public int sexChoice = 2;

	/**
	 * Created by startCountdown; cancelled by showQuickLogin and onDestroy so no timer keeps
	 * running after the form changes or the fragment goes away.
	 */
	CountDownTimer countDownTimer;

	/**
	 * Switches the quick-login panel to its password form: the tip and nickname are hidden, and
	 * the avatar, password row and button are shown. Any running countdown is stopped. The three
	 * items animate through createQuickAnimation, settling at 300, 700 and 1100 ms.
	 */
	private void showQuickLogin() {
		List<View> items = new ArrayList<View>();
		registerLayout.setVisibility(View.GONE);
		quickLoginLayout.setVisibility(View.VISIBLE);
		items.add(quickLoginAvatar);
		items.add(quickLoginPwdLayout);
		items.add(quickLoginSubmit);
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		quickLoginTip.setVisibility(View.GONE);
		quickLoginNick.setVisibility(View.GONE);
		quickLoginPwdLayout.setVisibility(View.VISIBLE);
		quickLoginSubmit.setVisibility(View.VISIBLE);
		for (int i = 0; i < items.size(); i++) {
			View view = items.get(i);
			AnimationSet animationSet = createQuickAnimation(i);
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
	 * Receives onSelect with the layout id of the QQ or id row. When it is null those taps do
	 * nothing.
	 */
	public LoginOptionCallback listener;

	/**
	 * The QQ and id rows get SexTouchListener and SexSecondTouchListener in addition to the click
	 * listener. Both avatars start with a transparent border and half-transparent white labels
	 * (alpha 0x80), which onClick brightens for the chosen side.
	 */
	private void bindViews(View view) {

		qqIcon = (ImageView) view.findViewById(R.id.login_iv_qq);
		qqLayout = (LinearLayout) view.findViewById(R.id.login_lyt_qq);
		qqLayout.setOnTouchListener(new SexTouchListener(this));
		idIcon = (ImageView) view.findViewById(R.id.login_iv_id);
		idText = (TextView) view.findViewById(R.id.login_tv_id);
		idText.setText(getString(R.string.login_other_id, getString(R.string.app_name)));
		idLayout = (LinearLayout) view.findViewById(R.id.login_lyt_id);
		idLayout.setOnTouchListener(new SexSecondTouchListener(this));

		qqLayout.setOnClickListener(this);
		idLayout.setOnClickListener(this);

		registerLayout = (LinearLayout) view.findViewById(R.id.login_register_lyt);
		manLayout = (LinearLayout) view.findViewById(R.id.login_register_lyt_man);
		manAvatar = (CircleImageView) view.findViewById(R.id.login_register_cv_avator_man);
		manAvatar.setOnClickListener(this);
		manAvatar.setBorderColor(getResources().getColor(R.color.transparent));
		manText = (TextView) view.findViewById(R.id.login_register_tv_sex_man);
		manText.setTextColor(Color.parseColor("#80FFFFFF"));
		womanLayout = (LinearLayout) view.findViewById(R.id.login_register_lyt_feman);
		womanAvatar = (CircleImageView) view.findViewById(R.id.login_register_cv_avator_feman);
		womanAvatar.setOnClickListener(this);
		womanAvatar.setBorderColor(getResources().getColor(R.color.transparent));
		womanText = (TextView) view.findViewById(R.id.login_register_tv_sex_feman);
		womanText.setTextColor(Color.parseColor("#80FFFFFF"));

		submitButton = (Button) view.findViewById(R.id.login_register_submit_btn);
		submitButton.setOnClickListener(this);

		quickLoginLayout = (LinearLayout) view.findViewById(R.id.login_quick_login_lyt);
		quickLoginTip = (TextView) view.findViewById(R.id.login_quick_login_tip_tv);
		quickLoginTip.setOnClickListener(this);
		quickLoginAvatar = (CircleImageView) view.findViewById(R.id.login_quick_login_avator);
		quickLoginAvatar.setOnClickListener(this);
		quickLoginNick = (TextView) view.findViewById(R.id.login_quick_login_nick_tv);
		quickLoginPwd = (EditText) view.findViewById(R.id.login_quick_login_pwd_et);
		quickLoginPwdLayout = (LinearLayout) view.findViewById(R.id.login_quick_login_pwd_lyt);
		quickLoginSubmit = (Button) view.findViewById(R.id.login_quick_login_submit);
		quickLoginSubmit.setOnClickListener(this);

		// 注册协议
		agreementCheck = (CheckBox) view.findViewById(R.id.login_cb_agreement);
		agreementText = (TextView) view.findViewById(R.id.login_tv_agreement);

		helpText = (TextView) view.findViewById(R.id.login_tv_help);
		helpText.setOnClickListener(this);
		String agreement = getResources().getString(R.string.login_accept_agreement, getResources().getString(R.string.app_name));
		// Only the text from the first 《 through the first 》 is made clickable and red; the span
		// end is endIndex + 1 because setSpan's end is exclusive. A missing mark (index -1) or a 《
		// at index 0 leaves the text plain.
		int startIndex = agreement.indexOf("《");
		int endIndex = agreement.indexOf("》");
		if (startIndex > 0 && startIndex < agreement.length() && endIndex > 0 && endIndex < agreement.length()) {
			SpannableString sSpan = new SpannableString(agreement);
			sSpan.setSpan(new SexAgreementSpan(this), startIndex, endIndex + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			sSpan.setSpan(new ForegroundColorSpan(Color.RED), startIndex, endIndex + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			agreementText.setText(sSpan);
			// LinkMovementMethod is needed for taps inside the text to reach the clickable span.
			agreementText.setMovementMethod(LinkMovementMethod.getInstance());
		}

	}

	/**
	 * Does nothing while the tip is hidden. Otherwise it fades the tip to 0.3 alpha over 500 ms
	 * and posts SexMessageRunnable with the message at the same 500 ms, so it runs as the fade
	 * ends. Failures are swallowed.
	 */
	void showQuickLoginTip(String message) {
		if (quickLoginTip.getVisibility() == View.GONE || quickLoginTip.getVisibility() == View.INVISIBLE) {
			return;
		}
		try {
			AlphaAnimation animationSet = new AlphaAnimation(1f, 0.3f);
			animationSet.setDuration(500);
			quickLoginTip.startAnimation(animationSet);

			new Handler().postDelayed(new SexMessageRunnable(this, message), 500);
		} catch (Exception e) {
		}
	}

	/**
	 * Stores the mode under "type", which onCreateView reads back with 1 as the fallback.
	 */
	public static LoginFragmentSex newInstance(int _type) {
		LoginFragmentSex f = new LoginFragmentSex();
		Bundle args = new Bundle();
		args.putInt("type", _type);
		f.setArguments(args);
		return f;
	}

	/**
	 * Fills the quick-login panel from the stored config, or drops to registration mode when there
	 * is no config or no stored mlId. The placeholder avatar is female unless the stored sex is 0.
	 * It is used while loading, for an empty URL and on failure, and is set straight away in case
	 * no URL is stored.
	 */
	private void fillQuickLogin() {

		LoginIMEIConfig loginIMEIConfig = AppStore.getLoginIMEIConfig(getActivity());
		if (loginIMEIConfig != null) {
			int res = R.drawable.img_avatar_female;
			if (loginIMEIConfig.getSex() == 0) {
				res = R.drawable.img_avatar_male;
			}

			DisplayImageOptions options = new DisplayImageOptions.Builder()
					// 设置图片在下载期间显示的图片
					.showImageOnLoading(res)
					// 设置图片Uri为空或是错误的时候显示的图片
					.showImageForEmptyUri(res)
					// 设置图片加载/解码过程中错误时候显示的图片
					.showImageOnFail(res)
					// 设置下载的图片是否缓存在内存中
					.cacheInMemory(true)
					// 设置下载的图片是否缓存在SD卡中
					.cacheOnDisk(true)
					.build();

			quickLoginAvatar.setImageResource(res);

			if (!TextUtils.isEmpty(loginIMEIConfig.getHeadurl())) {
				try {
					// Requests a resized variant by appending the query to the stored head URL;
					// load failures are swallowed and the placeholder stays.
					ImageLoader.getInstance().displayImage(loginIMEIConfig.getHeadurl() + "?imageMogr2/thumbnail/200x/crop/x200", quickLoginAvatar,
							options); // 加载图片

				} catch (Exception e) {
				}
			}
			if (!TextUtils.isEmpty(loginIMEIConfig.getNick())) {
				quickLoginNick.setText(loginIMEIConfig.getNick());
			}
			// When both mlId and a stored password exist, the password field is prefilled. If mlId
			// exists but the password is empty, the field stays blank for the user to type.
			if (!TextUtils.isEmpty(loginIMEIConfig.getMlId()) && !TextUtils.isEmpty(loginIMEIConfig.getPwd())) {

				quickLoginPwd.setText(loginIMEIConfig.getPwd() );
				logger.log("密码: length="+loginIMEIConfig.getPwd().length());
				// A stored value of six characters or fewer is shown as plain visible text. A
				// longer stored value is masked and replaced in the field by "******", which
				// quickLogin treats as "send the stored value unchanged".
				if (loginIMEIConfig.getPwd().length() <= 6) {
					logger.log("原始的密码");
					quickLoginPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				}else {

					logger.log("MD5后的密码");
					quickLoginPwd.setText("******");
					quickLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
			} else if (TextUtils.isEmpty(loginIMEIConfig.getMlId())) {
				switchMode(1);
			}
		} else {
			switchMode(1);
		}

	}

	/**
	 * Does nothing when no config is stored, and refuses an empty mlId or an empty password field.
	 * Example: a stored long value left as "******" is sent as stored. A stored short value such
	 * as "1234" is not the marker, so it is salted and passed through Encoder.encode like newly
	 * typed text.
	 */
	void quickLogin() {
		
		LoginIMEIConfig loginIMEIConfig = AppStore.getLoginIMEIConfig(getActivity());

		if (loginIMEIConfig != null) {
			String mlId = loginIMEIConfig.getMlId();
			if (TextUtils.isEmpty(mlId)) {
				ToastUtil.showToast(getActivity(), "获取账号信息出错");
				return;
			}
			String password = quickLoginPwd.getText().toString();
			if (TextUtils.isEmpty(password)) {
				ToastUtil.showToast(getActivity(), "请输入密码");
				return;
			}
			logger.log("loginSubmit pwd----: length=" + password.length());

			if (password.equals("******")) {
				//没有更改过密码 用原来的MD5存储密码
				password = loginIMEIConfig.getPwd();
				logger.log("loginSubmit pwd: 缓存MD5密码");
			} else {
				//改过,用新的密码MD5
				password = Encoder.encode(password + "YOUR_PASSWORD_SALT");
				logger.log("loginSubmit pwd: 输入的新密码");
			}

			FragmentActivity act = getActivity();
			// Login is delegated to the host activity; loginImei is only reachable when the host
			// is a LoginActivity.
			if (act instanceof LoginActivity) {
				((LoginActivity) act).loginImei(mlId, password, false);
			} else {
				ToastUtil.showToast(getActivity(), "登陆出错");
			}
		}
	}

	int pendingState = 0;

	/**
	 * Returns quietly if the views are not bound yet. The new timer is kept in countDownTimer so
	 * it can be cancelled later, and SexStartTimerRunnable is posted 500 ms after.
	 */
	private void startCountdown() {
		if (quickLoginTip == null)
			return;

		countDownTimer = new SexCountdownTimer(this, 2500000, 2500);
		new Handler().postDelayed(new SexStartTimerRunnable(this), 500);
	}

	/**
	 * Sets panel visibility for the mode and collects the views to animate. The QQ row is added
	 * unless SwitchManager.qqSwitchOn is set, in which case it is hidden; the id row is always
	 * added last. Example: mode 1 with the QQ switch on animates woman, man, submit and id at 300,
	 * 550, 800 and 1050 ms. Any other type value changes no panel and animates only the bottom
	 * rows.
	 */
	private void switchMode(int _type) {

		List<View> items = new ArrayList<View>();
		if (_type == 1) {
			registerLayout.setVisibility(View.VISIBLE);
			quickLoginLayout.setVisibility(View.GONE);

			items.add(womanLayout);
			items.add(manLayout);
			items.add(submitButton);

			try {
				// Platforms 2 and 3 relabel the register button to "register new account".
				if (AppStore.getPlatform(getActivity()) == 2 || AppStore.getPlatform(getActivity()) == 3) {
					submitButton.setText("注册新账号");
				}
			} catch (Exception e) {

			}
		} else if (_type == 2) {
			registerLayout.setVisibility(View.GONE);
			quickLoginLayout.setVisibility(View.VISIBLE);
			quickLoginSubmit.setVisibility(View.VISIBLE);
			items.add(quickLoginTip);
			items.add(quickLoginAvatar);
			items.add(quickLoginNick);
			items.add(quickLoginPwdLayout);
			items.add(quickLoginSubmit);

			// fillQuickLogin may call switchMode(1) from inside this call, so with no stored
			// account the registration panel ends up shown. The countdown still starts afterwards.
			fillQuickLogin();

			startCountdown();
		} else if (_type == 3) {
			registerLayout.setVisibility(View.GONE);
			quickLoginLayout.setVisibility(View.VISIBLE);

			quickLoginTip.setVisibility(View.GONE);
			quickLoginNick.setVisibility(View.GONE);
			quickLoginPwdLayout.setVisibility(View.VISIBLE);
			quickLoginSubmit.setVisibility(View.VISIBLE);
			items.add(quickLoginTip);
			items.add(quickLoginAvatar);
			items.add(quickLoginNick);
			items.add(quickLoginPwdLayout);
			items.add(quickLoginSubmit);
			fillQuickLogin();
		}

		if (!SwitchManager.qqSwitchOn) {
			items.add(qqLayout);
		} else {
			qqLayout.setVisibility(View.GONE);
		}
		items.add(idLayout);

		for (int i = 0; i < items.size(); i++) {
			View view = items.get(i);
			AnimationSet animationSet = createEntranceAnimation(i);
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
	 * Same curve as LoginFragmentComplete's field animation: 250 ms per index on top of 300 ms,
	 * sliding up from three of the view's own heights while fading in from 0.1 alpha.
	 */
	private AnimationSet createEntranceAnimation(int i) {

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
	 * 2 is the unset value from the field default. Any chosen value goes to the confirmation
	 * dialog, not straight to registration.
	 */
	private void submitSex() {
		if (sexChoice == 2) {
			ToastUtil.showToast(getActivity(), "先选择性别哟");
			return;
		}
		showSexConfirm(sexChoice);
	}

	/**
	 * Steps are longer (400 ms) and the slide is shorter (one own height) than
	 * createEntranceAnimation: i=0, 1, 2 give 300, 700 and 1100 ms.
	 */
	private AnimationSet createQuickAnimation(int i) {
		AnimationSet set = new AnimationSet(true);
		int duration = i * 400 + 300;

		AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
		alphaAnimation.setDuration(duration);

		Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		translateAnimation.setDuration(duration);
		set.addAnimation(translateAnimation);
		set.addAnimation(alphaAnimation);

		return set;
	}

	public void setListener(LoginOptionCallback listener) {
		this.listener = listener;
	}

	/**
	 * 0 shows the boy message and any other value the girl message, both saying the choice cannot
	 * be changed after submitting. Confirm hands the sex to SexConfirmListener; cancel goes to
	 * SexDismissListener.
	 */
	protected void showSexConfirm(int sex) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());

		dialog.setTitle("温馨提示");
		if (sex == 0) {
			dialog.setMessage("您选择的是男生，提交后不可更改。");
		} else {
			dialog.setMessage("您选择的是女生，提交后不可更改。");
		}
		dialog.setPositiveButton("确认", new SexConfirmListener(this, sex));
		dialog.setNegativeButton("取消", new SexDismissListener(this));
		dialog.create().show();
	}

	@Override
	public void onClick(View view) {

		// Every click except the help text is refused with a toast until the agreement box is
		// checked, including avatar picks and quick login.
		if (!agreementCheck.isChecked() && view != helpText) {
			ToastUtil.showToast(getActivity(), getString(R.string.login_accept_agreement_tip, getString(R.string.app_name)));
			return;
		}
		// QQ and id taps are forwarded to the listener; none of the later branches match these
		// views, so nothing else happens.
		if (view == qqLayout) {
			if (listener != null)
				listener.onSelect(R.id.login_lyt_qq);
		} else if (view == idLayout) {
			if (listener != null)
				listener.onSelect(R.id.login_lyt_id);
		}

		// Picking a side gives it a white border, full opacity and an opaque label, and resets the
		// other side to the dimmed look set in bindViews.
		if (view == manAvatar) {
			sexChoice = 0;
			manAvatar.setBorderColor(getResources().getColor(R.color.white));
			manText.setTextColor(Color.parseColor("#FFFFFF"));
			manAvatar.setAlpha(255);
			womanAvatar.setBorderColor(getResources().getColor(R.color.transparent));
			womanAvatar.setAlpha(128);
			womanText.setTextColor(Color.parseColor("#80FFFFFF"));
		} else if (view == womanAvatar) {
			sexChoice = 1;
			womanAvatar.setBorderColor(getResources().getColor(R.color.white));
			womanText.setTextColor(Color.parseColor("#FFFFFF"));
			womanAvatar.setAlpha(255);
			manAvatar.setBorderColor(getResources().getColor(R.color.transparent));
			manAvatar.setAlpha(128);
			manText.setTextColor(Color.parseColor("#80FFFFFF"));
		} else if (view == submitButton) {
			submitSex();
		} else if (view == quickLoginSubmit) {
			// An empty password only reveals the password form; a filled one attempts login.
			if (TextUtils.isEmpty(quickLoginPwd.getText().toString())) {
				showQuickLogin();
			} else {
				quickLogin();
			}
		} else if (view == quickLoginAvatar || view == quickLoginTip) {

			if (TextUtils.isEmpty(quickLoginPwd.getText().toString())) {
				showQuickLogin();
			} else {
				if (type == 2) {
					quickLogin();
				} else {
					if (type == 3) {
						return;
					}
					showQuickLogin();
				}

			}

		} else if (view == helpText) {
			// Opens WebViewActivity with the help page address and a translated title passed as
			// the "URL" and "TITLE" extras.
			Intent intent = new Intent();
			intent.setClass(getActivity(), WebViewActivity.class);
			intent.putExtra("URL", "http://help.example/faq_rl.html");
			intent.putExtra("TITLE", getString(R.string.help));
			startActivity(intent);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_login_sex, null);

		Bundle args = getArguments();
		if (args != null) {
			type = args.getInt("type", 1);
		}

		bindViews(view);

		// Only registration mode starts location. If the host is not a LoginSupport, the failed
		// cast is swallowed.
		if (type == 1) {
			try {
				((LoginSupport) getActivity()).startLocation();
			} catch (Exception e) {
			}
		}

		// Must follow bindViews, because every mode reads the bound views.
		switchMode(type);

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

}
