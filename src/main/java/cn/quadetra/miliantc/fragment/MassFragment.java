/*
 * Builds the bulk-greeting screen, which lists nearby users in one cover flow and offers a choice
 * of greeting, chocolate or flower in a second one. onCreateView reads the stored user's sex,
 * which the tip texts depend on, then builds the views and starts NearbyUsersTask on the thread
 * pool. The task's result returns through onUsersLoaded to showUsers, which appends the users to
 * the adapter. The greeting button opens a MassGreetingFragment dialog, and the send button goes
 * through sendOrPay. Depending on payType, that either sends directly or starts PayActivity, whose
 * outcome onActivityResult reports as a toast. The helper listeners and tasks each receive this
 * fragment so they can call back into its package-visible members.
 */
package cn.quadetra.miliantc.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;

import cn.quadetra.miliantc.PayActivity;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.adapter.GiftCoverAdapter;
import cn.quadetra.miliantc.adapter.LoadMoreListener;
import cn.quadetra.miliantc.adapter.PhotoCoverAdapter;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.beens.UserSimpleBeen;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ScreenUtil;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.vikinginc.library.tools.TimeTool;

import java.util.List;

public class MassFragment extends BaseFragment implements View.OnClickListener {

	final Logger log = Logger.getLogger(MassFragment.class);
	final int mode = 1;
	
	public static Fragment create() {
		return new MassFragment();
	}
	
	private FancyCoverFlow userCoverFlow, giftCoverFlow;
	PhotoCoverAdapter userAdapter;
	GiftCoverAdapter giftAdapter;

	/**
	 * Must run after sex is set, because both tip texts are chosen from it; onCreateView keeps
	 * that order.
	 */
	private void initViews(View v) {
		backButton = (ImageView) v.findViewById(R.id.mass_iv_back);
		backButton.setOnClickListener(this);

		userCoverFlow = (FancyCoverFlow) v
				.findViewById(R.id.mass_fancyCoverFlow_user);
		// Unselected users are drawn at 80% alpha, fully desaturated and at half size. Negative
		// spacing makes neighbours overlap, and rotation is off.
		userCoverFlow.setUnselectedAlpha(0.8f);
		userCoverFlow.setUnselectedSaturation(0.0f);
		userCoverFlow.setUnselectedScale(0.5f);
		userCoverFlow.setSpacing(-10);
		userCoverFlow.setMaxRotation(0);
		userCoverFlow.setScaleDownGravity(1.0f);
		userCoverFlow.setActionDistance(Integer.MAX_VALUE);

		userAdapter = new PhotoCoverAdapter(getActivity());
		// userListener is a field initializer, so it already exists here; field initializers run
		// when the fragment is constructed, before onCreateView.
		userAdapter.setLoadMoreListener(userListener);
		userCoverFlow.setAdapter(userAdapter);

		giftCoverFlow = (FancyCoverFlow) v
				.findViewById(R.id.mass_fancyCoverFlow_gift);
		// The gift strip is sized from the screen width: it is three fifths of the width wide and
		// 1.6 fifths high. For a width of 1080, imgW is 216, giving 648 by 345 (345.6 truncated).
		// A width of 0 or less leaves the layout's own size.
		int screenWidth = ScreenUtil.getScreenWidth(getActivity());
		if(screenWidth > 0){
			int imgW = screenWidth/5;
			giftCoverFlow.setLayoutParams(new LinearLayout.LayoutParams(imgW*3, (int)(imgW*1.6)));
			log.info("imgW=" + imgW);
		}
		giftCoverFlow.setUnselectedAlpha(0.8f);
		giftCoverFlow.setUnselectedSaturation(0.0f);
		// Unselected gifts shrink to 0.3, smaller than the 0.5 used for users.
		giftCoverFlow.setUnselectedScale(0.3f);
		giftCoverFlow.setSpacing(-10);
		giftCoverFlow.setMaxRotation(0);
		giftCoverFlow.setScaleDownGravity(1.0f);
		giftCoverFlow.setActionDistance(Integer.MAX_VALUE);

		giftAdapter = new GiftCoverAdapter(getActivity());
		giftCoverFlow.setAdapter(giftAdapter);
		
		giftCoverFlow.setSelection(31);
		// Selection changes go to GreetingSelectionListener, which holds this fragment.
		giftCoverFlow.setOnItemSelectedListener(new GreetingSelectionListener(this));

		tipText1 = (TextView) v.findViewById(R.id.mass_tv_tip1);
		// sex 0 picks the "MM" wording and any other value picks "GG"; the rest of the text is the
		// same.
		String tip1Text = sex == 0 ? "附近100位" + "MM" : "附近100位" + "GG";
		tipText1.setText(tip1Text);

		tipText2 = (TextView) v.findViewById(R.id.mass_tv_tip2);
		// The three tip lines are joined with newlines, and the last line has no trailing newline.
		String tip2Text = sex == 0 ? "1.可向您附近的100位" + "MM" + "发送问候/巧克力/鲜花"
				+ "\n" : "1.可向您附近的100位" + "GG" + "发送问候/巧克力/鲜花" + "\n";
		tip2Text = tip2Text + "2.VIP用户可以每天发送一次群发问候" + "\n";
		tip2Text = tip2Text + "3.巧克力和鲜花每次发送资费为10元，既0.1元/人";
		tipText2.setText(tip2Text);

		greetingButton = (Button) v.findViewById(R.id.mass_btn_greeting);
		greetingButton.setOnClickListener(this);
		sendButton = (Button) v.findViewById(R.id.mass_btn_send);
		sendButton.setOnClickListener(this);

	}

	ImageView backButton;
	TextView tipText1, tipText2;

	Button greetingButton, sendButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated without a parent, so its root gets no layout params from the
		// container.
		View v = inflater.inflate(R.layout.fragment_mass, null);

		log.info("onCreateView");

		// sex becomes 1 only when a stored user exists and reports 1. A missing user or any other
		// value gives 0.
		UserBeen user = AppStore.getMyUserBeen(getActivity());
		if (user != null && user.getSex() == 1) {
			sex = 1;
		} else {
			sex = 0;
		}

		initViews(v);
		// The thread-pool executor lets this load run alongside other AsyncTasks instead of
		// queueing on the serial executor.
		new NearbyUsersTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		return v;
	}

	LoadMoreListener userListener = new ReachEndListener(this);
	int sex = 0;
	/**
	 * Only compared against 0 in showUsers, where it decides whether the initial selection is
	 * applied.
	 */
	short usersPage = 0;
	/**
	 * 0 sends directly, while 1 and 2 open PayActivity with different GOOD_ID values; any other
	 * value makes the send button do nothing.
	 */
	int payType = 1;
	/**
	 * Index-aligned with giftIcons: greeting, chocolate, flower.
	 */
	public static String[] giftNames = new String[]{"问候", "巧克力", "鲜花"};
	public static int[] giftIcons = new int[]{R.drawable.ic_mass_greeting, R.drawable.ic_mass_chocolate, R.drawable.ic_mass_flower};

	// Package-level access to showUsers for classes outside this one
	static void onUsersLoaded(MassFragment fragment, List list) {
		fragment.showUsers(list);
	}
	
	/**
	 * A null list is ignored, and a non-null one is added to the users already shown rather than
	 * replacing them.
	 */
	void showUsers(List<UserSimpleBeen> dataList) {
		if (dataList != null) {
			userAdapter.addUsers(dataList);
			userAdapter.notifyDataSetChanged();
			log.info("showDatas ok");
			// The initial selection is only applied while usersPage is 0. Five or more
			// items select index 3, three or four select index 1, and fewer keep the default.
			if (usersPage == 0) {
				if (userAdapter.getCount() >= 5) {
					userCoverFlow.setSelection(3);
				} else if (userAdapter.getCount() >= 3) {
					userCoverFlow.setSelection(1);
				}
			}
		}
	}
	
	/**
	 * A new dialog is created on each click. The callback is attached before show so that it is in
	 * place when the user picks a greeting.
	 */
	private void showGreetingDialog(){
		MassGreetingFragment mgf = new MassGreetingFragment();
		FragmentManager fm = getActivity().getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		mgf.setCallback(new MassGreetingCallback(this));
		mgf.show(ft, "dialog");
		
	}
	
	
	/**
	 * Both payment branches pass the chosen massMsgId along, and both use request code 1.
	 */
	private void sendOrPay(){
		if (payType == 0) {
			sendGreeting();
		}else if (payType == 1) {
			Intent intent = new Intent().setClass(getActivity(),
					PayActivity.class);
			intent.putExtra("GOOD_ID", 10001);
			intent.putExtra("MASS_MSG_ID", massMsgId);
			startActivityForResult(intent, 1);
		}else if (payType == 2) {
			Intent intent = new Intent().setClass(getActivity(),
					PayActivity.class);
			intent.putExtra("GOOD_ID", 10002);
			intent.putExtra("MASS_MSG_ID", massMsgId);
			startActivityForResult(intent, 1);
		}
	}
	
	/**
	 * Only users with svipoverdays above 0 may send, and only once per calendar day. The day check
	 * compares the current time and the stored last-send time as yyMMdd strings, so a last send at
	 * 23:59 yesterday followed by one at 00:01 today yields different strings and is allowed. A
	 * user with no stored record, or one who is not VIP, gets a dialog offering VIP instead.
	 */
	private void sendGreeting(){
		UserBeen user = AppStore.getMyUserBeen(getActivity());
		if (user != null && user.getSvipoverdays() > 0) {
			String d1 = TimeTool.longMS2String_yyMMdd(System.currentTimeMillis());
			String d2 = TimeTool.longMS2String_yyMMdd(AppStore.getLastMassGreetingTime(getActivity()));
			log.info("d1:" + d1);
			log.info("d2:" + d2);
			if(d1.equals(d2)){
				ToastUtil.showToast(getActivity(), "今天已经群发过问候了");
				return;
				
			}else if(massMsgId > 0){
				// The message id is narrowed to short for GroupSendTask, which runs on the thread
				// pool.
				new GroupSendTask(this, (short)massMsgId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
			else {
				ToastUtil.showToast(getActivity(), "请选择问候语");
			}
			
		}else{
			AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
			ab.setTitle("提示");
			if(sex == 0){
				ab.setMessage("VIP用户可以向附近100位MM群发问候");
			}else{
				ab.setMessage("VIP用户可以向附近100位GG群发问候");
			}
			
			ab.setPositiveButton("开通VIP", new OpenFrameDialogListener(this));
			ab.setNegativeButton("返回", new DismissDialogListener(this));
			ab.create().show();
		}
		
		
	}


	/**
	 * Left at 0 until a greeting is chosen; sendGreeting refuses to send while it is 0 or less.
	 */
	int massMsgId;
	String pendingMessage;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		log.info("onActivityResult");
		log.info("requestCode:" + requestCode);
		log.info("resultCode:" + resultCode);
		// Only resultCode 1 is handled, and requestCode is only logged. A PAY_RESULT of 1 means
		// success and 2 means failure; any other value, including a missing extra (default 0), is
		// reported as cancelled.
		if (resultCode == 1) {

			int result = data.getIntExtra("PAY_RESULT", 0);
			if (result == 1) {
				log.info("onActivityResult  --- PAY_SUCCESS");
				ToastUtil.showToast(getActivity(), R.string.pay_success);
				
			} else if (result == 2) {
				ToastUtil.showToast(getActivity(), R.string.pay_failed);
			} else {
				ToastUtil.showToast(getActivity(), R.string.pay_cancel);
			}
		}
	}


	@Override
	public void onClick(View v) {
		// Views are matched by identity against the fields set in initViews.
		if (v == backButton) {
			getActivity().finish();
		}else if (v == greetingButton) {
			showGreetingDialog();
		}else if (v == sendButton) {
			sendOrPay();
		}

	}

}
