/*
 * Shows another user's profile: a header over a blurred avatar, basic details, up to three life
 * photos, contact fields, and buttons to pay for a single contact or upgrade to VIP. onCreateView
 * reads the target uid, builds the widgets in initViews, then starts LoadTargetUserTask on the
 * thread pool, which fills the widgets through the static showUser into bindUser. Tapping the
 * contact button goes through requestContact: super-VIP users start PopupInfoLoadTask at once,
 * others are sent to PayActivity. Payment success events arrive through onEvent and start
 * PopupInfoLoadTask again. The fragment joins the application bus in onCreateView, leaves it in
 * onDestroy, and then fires the static DoneCallback.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.quadetra.miliantc.FrameActivity;
import cn.quadetra.miliantc.PayActivity;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.BaseApplication;
import cn.quadetra.miliantc.app.ImageOptions;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.PhotoBeen;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.data.MyEvent;
import cn.quadetra.miliantc.logintype.AddressFormatter;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.ui.ObservableScrollView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.npi.blureffect.TopCenterImageView;

import java.util.List;

public class ProfileContactFragment extends BaseFragment implements View.OnClickListener {
	
	final Logger log = Logger.getLogger(ProfileContactFragment.class);
	
	final int pageType = 1;
	
	private View rootView;
	
	private ObservableScrollView scrollView;
	RelativeLayout headerLayout;
	TextView titleText;
	private ImageView backButton;
	
	private FrameLayout avatarLayout;
	private TopCenterImageView avatarBlur;
	private Bitmap avatarBitmap;
	
	private DisplayImageOptions displayOptions;
	private TextView nameText,heightText,ageText,cityText,introText;
	private ImageView lifePhoto1,lifePhoto2,lifePhoto3; 
	TextView qqText,phoneText,wechatText;
	ImageView phoneCheck,qqCheck,wechatCheck;
	private Button contactButton;
	private Button vipButton;
	private TextView tipsText;
	
	private UserBeen loginUser;
	/**
	 * Stays null until something outside this class sets it; onClick ignores avatar taps while it
	 * is null.
	 */
	UserBeen currentUser = null;
	/**
	 * Taken from the "UID" argument and stays 0 when there are no arguments; it is passed both to
	 * LoadTargetUserTask and to PayActivity.
	 */
	int userId;
	
	
	/**
	 * Arguments are expected to carry the target user's id as an int under "UID", which
	 * onCreateView reads.
	 */
	public static ProfileContactFragment newInstance(Bundle paramBundle) {
		ProfileContactFragment frg = new ProfileContactFragment();
		frg.setArguments(paramBundle);
		return frg;
	}
	
	/**
	 * 转到帐号升级
	 */
	private void openFrameActivity(){
		// Only vipButton reaches this method; FrameActivity chooses what to show from the FRAGMENT
		// extra, here 18.
		Intent intent = new Intent().setClass(getActivity(), FrameActivity.class);
		Bundle b = new Bundle();
		b.putInt("FRAGMENT", 18);	
		intent.putExtras(b);
		startActivity(intent);		
	}
	
	/**
	 * 初始化各视图控件
	 * @param view
	 */
	private void initViews(View view){
		scrollView = (ObservableScrollView) view.findViewById(R.id.profile_other_scroll);
		scrollView.setScrollViewListener(new ProfileScrollListener(this));
		
		headerLayout = (RelativeLayout) view.findViewById(R.id.profile_other_header_lyt);
		// The header background and the title text (alpha 00 in the colour) both start fully
		// transparent; ProfileScrollListener gets this fragment, and headerLayout and titleText
		// are package-private, so it can reach them.
		headerLayout.getBackground().setAlpha(0);
		titleText = (TextView) view.findViewById(R.id.profile_other_tv_title);
		titleText.setTextColor(android.graphics.Color.parseColor("#00FFFFFF"));// 完全透明
		backButton = (ImageView) view.findViewById(R.id.profile_other_btn_back);
		backButton.setOnClickListener(this);
		
		avatarLayout = (FrameLayout) view.findViewById(R.id.profile_other_avator_lyt_out);
		avatarBlur = (TopCenterImageView) view.findViewById(R.id.profile_other_avator_blur);
		avatarBlur.setBackgroundColor(android.graphics.Color.parseColor("#FAFAFA"));
		avatarBlur.setOnClickListener(this);
		
		nameText = (TextView) view.findViewById(R.id.profile_other_tv_name);
		heightText = (TextView) view.findViewById(R.id.profile_other_tv_height);
		ageText = (TextView) view.findViewById(R.id.profile_other_tv_age);
		cityText = (TextView) view.findViewById(R.id.profile_other_tv_city);
		introText = (TextView) view.findViewById(R.id.profile_other_tv_intro);
		lifePhoto1 = (ImageView) view.findViewById(R.id.profile_other_life1);
		lifePhoto1.setOnClickListener(this);
		lifePhoto2 = (ImageView) view.findViewById(R.id.profile_other_life2);
		lifePhoto2.setOnClickListener(this);
		lifePhoto3 = (ImageView) view.findViewById(R.id.profile_other_life3);
		lifePhoto3.setOnClickListener(this);
		
        // 各种联系方式
		qqText = (TextView) view.findViewById(R.id.profile_other_tv_qq);
		phoneText = (TextView) view.findViewById(R.id.profile_other_tv_phone);
		wechatText = (TextView) view.findViewById(R.id.profile_other_tv_wechat);	
		phoneCheck = (ImageView) view.findViewById(R.id.profile_contact_iv_check_phone);
		qqCheck = (ImageView) view.findViewById(R.id.profile_contact_iv_check_qq);
		wechatCheck = (ImageView) view.findViewById(R.id.profile_contact_iv_check_wechat);
		
		contactButton = (Button) view.findViewById(R.id.profile_contact_btn_contact);
		contactButton.setOnClickListener(this);
		vipButton = (Button) view.findViewById(R.id.profile_contact_btn_vip);
		vipButton.setOnClickListener(this);
		tipsText = (TextView) view.findViewById(R.id.profile_contact_tv_tips);
		
		// Contact fields are blanked here because bindUser only overwrites them with non-empty
		// values, so an empty value leaves the field blank rather than showing layout text.
		qqText.setText("");
		phoneText.setText("");
		wechatText.setText("");
		
		log.debug("check view gone**********************");
    	phoneCheck.setVisibility(View.GONE);
    	qqCheck.setVisibility(View.GONE);
    	wechatCheck.setVisibility(View.GONE);
    	
    	
    	// vip用户隐藏下面三个控件
    	if (AppStore.isSuperVip(getActivity())) {
    	    log.debug("i am vip**********************");
    	    vipButton.setVisibility(View.GONE);
    	    contactButton.setVisibility(View.GONE);
    	    tipsText.setVisibility(View.GONE);
		}
    	
	}
	
	/**
	 * 绑定人脉详情数据到视图上
	 * @param user
	 */
	void bindUser(UserBeen user){
		// A sex value of 1 picks the female placeholder, and later the "她" button text; any other
		// value counts as male. These options skip the memory cache and serve the avatar and all
		// three photos.
		if (user.getSex()==1) {
			displayOptions = ImageOptions. createOptionsNoMemCache
					(R.drawable.img_avatar_female);
		} else {
			displayOptions = ImageOptions. createOptionsNoMemCache
					(R.drawable.img_avatar_male);
		}
		
		//avator
		if (user.getPhoto()!=null && (!TextUtils.isEmpty(user.getPhoto().localuri))) {
			// The same thumbnail query suffix is appended to the avatar URI and to every
			// life-photo URI, so each is fetched at about 200 pixels instead of full size.
			ImageLoader.getInstance().displayImage(
					user.getPhoto().localuri+"?imageMogr2/thumbnail/200x/crop/x200", avatarBlur, displayOptions);
		}
		
		//姓名
		if (user.getNick()!=null) {
			titleText.setText(""+user.getNick());
			nameText.setText(""+user.getNick());
		}
		
		//身高,年龄
		heightText.setText(user.getStature()+getResString(R.string.cm));
		ageText.setText(user.getAge()+getResString(R.string.years_of_age));
		
		//地址
		String cityStr = AddressFormatter.format(user.getProvince(), user.getCity());
		if (!TextUtils.isEmpty(cityStr)) {
			cityText.setText(""+cityStr);
		}
		
		//个人介绍
		if (user.getIntro()!=null) {
			introText.setText(""+user.getIntro());
		}
		
		//联系方式
		if (!TextUtils.isEmpty(user.getQq())) {
			qqText.setText(user.getQq());
		}
		if (!TextUtils.isEmpty(user.getShortMobile())) {
			phoneText.setText(user.getShortMobile());
		}
		if (!TextUtils.isEmpty(user.getWeixin())) {
			wechatText.setText(user.getWeixin());
		}
		
		
		//生活照
		List<PhotoBeen> pList = user.getListphoto();
		// A slot is shown only when the list has that index and the entry is not null; otherwise
		// it becomes INVISIBLE, which keeps its space. With two photos, slots 1 and 2 load and
		// slot 3 hides. A null or empty list leaves all three slots as the layout set them. Each
		// tag holds the bare URI, without the thumbnail suffix.
		if (pList !=null &&pList.size()>0) {
			log.debug("pList:"+pList.toString());
			
			if ((pList.size()>0)&&(pList.get(0)!=null)) {
				lifePhoto1.setVisibility(View.VISIBLE);
				lifePhoto1.setTag(pList.get(0).localuri);
				ImageLoader.getInstance().displayImage(
						pList.get(0).localuri+"?imageMogr2/thumbnail/200x/crop/x200", lifePhoto1, displayOptions);
			}else{
				lifePhoto1.setVisibility(View.INVISIBLE);
			}
			
			if ((pList.size()>1)&&(pList.get(1)!=null)) {
				lifePhoto2.setVisibility(View.VISIBLE);
				lifePhoto2.setTag(pList.get(1).localuri);
				ImageLoader.getInstance().displayImage(
						pList.get(1).localuri+"?imageMogr2/thumbnail/200x/crop/x200", lifePhoto2, displayOptions);
			}else{
				lifePhoto2.setVisibility(View.INVISIBLE);
			}
			
			
			if ((pList.size()>2)&&(pList.get(2)!=null)) {
				lifePhoto3.setVisibility(View.VISIBLE);
				lifePhoto3.setTag(pList.get(2).localuri);
				ImageLoader.getInstance().displayImage(
						pList.get(2).localuri+"?imageMogr2/thumbnail/200x/crop/x200", lifePhoto3, displayOptions);
			}else{
				lifePhoto3.setVisibility(View.INVISIBLE);
			}
				
		}
		
		// The tips text quotes a 20 yuan single-contact price, which matches the PRICE extra sent
		// by startPay.
		if (user.getSex() == 1) {
		    contactButton.setText("我要联系她");
		    tipsText.setText("说明\n1.单独获取一个心仪的MM的联系方式资费为20元\n2.vip用户可以在服务期内，无限量查看心仪MM的联系方式\n3.vip用户拥有多项权限");
        } else {
            contactButton.setText("我要联系他");
            tipsText.setText("说明\n1.单独获取一个心仪的GG的联系方式资费为20元\n2.vip用户可以在服务期内，无限量查看心仪GG的联系方式\n3.vip用户拥有多项权限");
        }
		
	}
	
	/* 供加载任务绑定用户数据 */
	static void showUser(ProfileContactFragment fragment, UserBeen user) {
		fragment.bindUser(user);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent means the container's layout params are not applied to the
		// root view.
		rootView = inflater.inflate(R.layout.fragment_profile_contact, null);
		log.debug("onCreateView");
		Bundle bundle = getArguments();
		if (bundle!=null) {
			userId = bundle.getInt("UID");
			log.debug("uid:"+userId);
		}
		
		loginUser = AppStore.getMyUserBeen(getActivity());
		// finish() only asks the activity to close; this method still builds the views and starts
		// the load task.
		if (loginUser == null) {
			getActivity().finish();
		}
		
		initViews(rootView);
		
		// Runs on the thread pool, so it is not queued behind other AsyncTasks on the default
		// serial executor.
		new LoadTargetUserTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userId);
		
        // Paired with unregisterBus in onDestroy; onEvent handles the payment events delivered on
        // this bus.
        BaseApplication.registerBus(this);// 注册事件销毁通知
        
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		log.debug("onDestroy");
		
		BaseApplication.unregisterBus(this);
		
		// Recycled only when it has not been recycled already, and the reference is cleared at the
		// same time.
		if (avatarBitmap!=null) {
			if (!avatarBitmap.isRecycled()) {
				avatarBitmap.recycle();
				avatarBitmap = null;
			}
		}
		
		// The callback is static, so it is shared by every instance; the last setCallback wins,
		// and it fires on each destroy.
		if (callback!=null) callback.onDone();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		log.debug("onDestroyView");		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		log.debug("onActivityResult");
		log.debug("requestCode:"+requestCode);
		log.debug("resultCode:"+resultCode);
		// Only a result code of 1 together with PAY_RESULT 1 is recognised, and then it is only
		// logged; the data refresh after payment is started from onEvent.
		if (resultCode==1) {
			int result = data.getIntExtra("PAY_RESULT", 0);
			if (result==1) {
				log.debug("onActivityResult  --- PAY_SUCCESS");
			}
		}
	}
	
	static DoneCallback callback;
	public static void setCallback(DoneCallback c ){
		callback = c;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	/* 开始支付流程流程 */
	private void startPay(){
    	Intent intent = new Intent().setClass(getActivity(), PayActivity.class);
    	// Goods id 100002 with a price of 20 for this uid; request code 1 sends the answer back to
    	// onActivityResult.
    	intent.putExtra("GOOD_ID", 100002);
		intent.putExtra("UID", userId);
		intent.putExtra("PRICE", 20);
    	startActivityForResult(intent, 1);
    }
	
	// vip可以无限制访问
    private void requestContact() {
        // The VIP path passes false to PopupInfoLoadTask, and refreshAfterPay passes true; no
        // payment is needed here.
        if (AppStore.isSuperVip(getActivity())) {
            log.debug("viewData  i am vip............");
            new PopupInfoLoadTask(ProfileContactFragment.this, false)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            log.debug("viewData  payForSingleContact............");
            startPay();
        }
    }
	
	/* 支付成功后刷新数据 */
	private void refreshAfterPay(){
		log.debug("paySuccess  view data for single............");
		new PopupInfoLoadTask(ProfileContactFragment.this, true)
		.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	@Override
	public void onClick(View v) {
		// Views do not override equals, so each branch compares the clicked view by reference with
		// a stored field.
		if (v.equals(backButton)) {
			getActivity().finish();
		}else if (v.equals(lifePhoto1)||v.equals(lifePhoto2)||v.equals(lifePhoto3)) {
			// 生活照点击不做处理
		}else if (v.equals(avatarBlur)) {
			if (currentUser == null) {
				return;
			}
			Intent intent = new Intent().setClass(getActivity(), FrameActivity.class);
			Bundle b = new Bundle();
			b.putInt("FRAGMENT", 0);
			b.putInt("FROM", 4);
			// Uses the loaded user's uid rather than the userId argument, and sends FRAGMENT 0
			// with FROM 4 to FrameActivity.
			b.putInt("UID", currentUser.getUid());
			intent.putExtras(b);
			startActivity(intent);
		} else if (v.equals(vipButton)) {
			openFrameActivity();
		} else if (v.equals(contactButton)) {
			requestContact();
		}
	}

	public void onEvent(MyEvent event) {
	    log.debug("onEvent key:" + event.getKey());
		// Matches by suffix, so any key ending in either string triggers it; VIP and gift payments
		// both lead to the same refresh.
		if (event.getKey().endsWith("PAY_VIP_SUCCESS")) {
            log.debug("onEvent paySuccess  VIP....");
            refreshAfterPay();
        } else if (event.getKey().endsWith("PAY_GIFT_SUCCESS")) {
            log.debug("onEvent paySuccess GIFT....");
            refreshAfterPay();
        }
	}
}
