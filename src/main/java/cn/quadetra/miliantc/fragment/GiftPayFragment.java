/*
 * Shows the payment-method choice for a gift: an avatar loaded from the "URL" argument, the chosen
 * gift's icon, a repeatedly sliding image, and one tappable row each for the alipay, bankcard and
 * cmcc layouts. The host creates it with newInstance and then calls setGift when a gift is picked;
 * that stored gift gates every click. A row tap is logged as an analytics event and forwarded to
 * the hosting GiftActivity's selectPayType with a pay-type code and the gift. The cmcc row is
 * hidden when SwitchManager.mmSwitchOff is set.
 */
package cn.quadetra.miliantc.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quadetra.miliantc.GiftActivity;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.logintype.AnalyticsUtil;
import cn.quadetra.miliantc.app.SwitchManager;
import cn.quadetra.miliantc.beens.ItemBeen;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.vikinginc.library.ui.view.CircleImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class GiftPayFragment extends Fragment implements View.OnClickListener {
	
	private final Logger log = Logger.getLogger(GiftPayFragment.class);
	
	/**
	 * Stores the avatar URL under the "URL" key for onCreateView to read back; a fragment created
	 * without arguments gets a null URL and loads no avatar.
	 */
	public static GiftPayFragment newInstance(String url) {
		GiftPayFragment fragment = new GiftPayFragment();
		Bundle args = new Bundle();
		args.putString("URL", url);
		fragment.setArguments(args);
		
		return fragment;
	}

	CircleImageView userHead;
	ImageView giftIcon;
	ImageView giftMoveIcon;
	LinearLayout alipayLayout;
	LinearLayout bankcardLayout;
	LinearLayout cmccLayout;
	
	
	private TextView alipayText;
	private TextView bankcardText;
	private TextView phonecardText;
	private TextView alipayTipText1;
	private TextView bankcardTipText1;
	private TextView phonecardTipText1;
	private TextView alipayTipText2;
	private TextView bankcardTipText2;
	private TextView phonecardTipText2;
	
	/**
	 * Gift last passed to setGift; while it is null, onClick only shows a toast asking the user to
	 * choose a gift first.
	 */
	private ItemBeen gift;
	/**
	 * Avatar URL, read from the arguments in onCreateView before loadImages uses it.
	 */
	private String url;
	
	private void startMoveAnimation(){
		// Moves horizontally relative to the image's own width, from -2 widths to +2 widths, with
		// no vertical movement; e.g. a 50px-wide image slides from 100px left to 100px right of
		// its layout position.
		Animation mAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, -2f,
				TranslateAnimation.RELATIVE_TO_SELF, 2f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f);
		mAnimation.setDuration(2000);
		// 1000 repeats after the first run, each 2000 ms, so about 2002 seconds in all; RESTART
		// jumps back to the left end each time instead of reversing.
		mAnimation.setRepeatCount(1000);
		mAnimation.setRepeatMode(Animation.RESTART);
		// Any exception from starting the animation is swallowed, so view setup carries on.
		try{
			giftMoveIcon.startAnimation(mAnimation);
		}catch(Exception e){
			
		}
		
	}
	
	private void initViews(View view){
		userHead = (CircleImageView)view.findViewById(R.id.pay_order_gift_user_head);
		
		giftIcon = (ImageView)view.findViewById(R.id.pay_order_gift_icon);
		giftMoveIcon = (ImageView)view.findViewById(R.id.pay_order_gift_move_icon);
		
		startMoveAnimation();
		
		alipayLayout = (LinearLayout)view.findViewById(R.id.pay_order_alipay_lyt);
		alipayLayout.setOnClickListener(this);
		
		bankcardLayout = (LinearLayout)view.findViewById(R.id.pay_order_bankcard_lyt);
		bankcardLayout.setOnClickListener(this);
		
		cmccLayout = (LinearLayout)view.findViewById(R.id.pay_order_cmcc_lyt);
		cmccLayout.setOnClickListener(this);
		
		
		alipayText = (TextView)view.findViewById(R.id.pay_order_alipay_tv);
		bankcardText = (TextView)view.findViewById(R.id.pay_order_bankcard_tv);
		phonecardText = (TextView)view.findViewById(R.id.pay_order_phonecard_tv);
		
		alipayTipText1 = (TextView)view.findViewById(R.id.pay_order_alipay_tv_tip1);
		bankcardTipText1  = (TextView)view.findViewById(R.id.pay_order_bankcard_tv_tip1);
		phonecardTipText1  = (TextView)view.findViewById(R.id.pay_order_phonecard_tv_tip1);
		
		alipayTipText2 = (TextView)view.findViewById(R.id.pay_order_alipay_tv_tip2);
		bankcardTipText2 = (TextView)view.findViewById(R.id.pay_order_bankcard_tv_tip2);
		phonecardTipText2 = (TextView)view.findViewById(R.id.pay_order_phonecard_tv_tip2);
		
		// GONE removes the cmcc row from the layout entirely, so it takes no space while the
		// switch is off.
		if(SwitchManager.mmSwitchOff){
			cmccLayout.setVisibility(View.GONE);
		}
	}
	
	private void loadImages(ItemBeen item){
		// One placeholder drawable covers loading, an empty URI and failure; images are cached on
		// disk only, not in memory, and decoded with ImageScaleType.EXACTLY.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.img_empty_photo)
			.showImageForEmptyUri(R.drawable.img_empty_photo)
			.showImageOnFail(R.drawable.img_empty_photo)
			.cacheInMemory(false)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.build();
		
		// A fixed query suffix is appended to the stored URL; nothing loads when the URL is null
		// or empty or the view has not been created.
		if(userHead != null && !TextUtils.isEmpty(url)){
			ImageLoader.getInstance().displayImage(url+"?imageMogr2/thumbnail/200x/crop/x200", userHead, options);
		}
		
		// Needs created views and a gift with a non-empty icon URL; because onCreateView passes
		// null, the gift icon only appears through setGift once the views exist.
		if(giftIcon != null && item != null && !TextUtils.isEmpty(item.getIconUrl())){
			ImageLoader.getInstance().displayImage(item.getIconUrl(), giftIcon, options);
		}
	}
	
	/**
	 * Expects a non-null gift, since its id is read for logging before it is stored; a gift set
	 * before onCreateView is stored, but its icon is skipped because giftIcon is still null.
	 */
	public void setGift(ItemBeen g){
		log.debug("selectGift:" + g.getId());
		this.gift = g;
		loadImages(g);
	}
	
	@Override
	public void onClick(View v) {
		// Checked first, so a row tap with no gift shows the toast even when the host is not a
		// GiftActivity.
		if(gift == null){
			ToastUtil.show(getActivity(), "请先选择礼物");
			return;
		}
		
		// Other hosts get neither a payment call nor an analytics event.
		if(!(getActivity() instanceof GiftActivity)){
			return;
		}
		
		GiftActivity gActivity = (GiftActivity) getActivity();
		// The clicked view is matched by identity against the three layouts; each layout maps to
		// one pay-type code: ALIPAY, B_TCL or MM.
		if(v == alipayLayout){
			AnalyticsUtil.logEvent(getActivity(), "EVENT_PAY_ALIPAY");
			gActivity.selectPayType("ALIPAY", gift);
		}else if(v == bankcardLayout){
			AnalyticsUtil.logEvent(getActivity(), "EVENT_PAY_BANK");
			gActivity.selectPayType("B_TCL", gift);
		}else if(v == cmccLayout){
			AnalyticsUtil.logEvent(getActivity(), "EVENT_PAY_MM");
			gActivity.selectPayType("MM", gift);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_gift_pay, null);
		// Read before initViews and loadImages so that the avatar request below can use it.
		url = getArguments() == null ? null : getArguments().getString("URL");
		
		initViews(view);
		
		loadImages(null);
		
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
