/*
 * Shows the shop overview: a back button, three product rows and a banner, each of which opens
 * another screen. Clicks on the rows and the banner start FrameActivity with a FRAGMENT number,
 * and each creation of the view logs an analytics event. Payment results that reach
 * onActivityResult are shown as a toast, and a success also closes the host activity through
 * exitShop.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.quadetra.miliantc.FrameActivity;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.logintype.AnalyticsUtil;
import cn.quadetra.miliantc.log.ActivityHelper;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;

/**
 * 购买产品
 */
public class ShopAllFragment extends BaseFragment implements View.OnClickListener {

	private LinearLayout replyLayout;
	private LinearLayout vipLayout;
	private LinearLayout discountLayout;
	private ImageView bannerView;
    private final Logger logger = Logger.getLogger(ShopAllFragment.class);

    final int type;

	public ShopAllFragment() {
		type = 1;
	}

	public static ShopAllFragment newInstance() {
		return new ShopAllFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_shopall, null);

		initViews(v);
		refresh();

        // Logged in onCreateView, so the event fires again each time the view is rebuilt, not only
        // on the first visit.
        AnalyticsUtil.logEvent(getActivity(), "EVENT_SHOP_OPEN");

		return v;
	}

	private ImageView backButton;

	private void initViews(View view) {

		backButton = (ImageView) view.findViewById(R.id.shop_iv_back);
		backButton.setOnClickListener(this);

		replyLayout = (LinearLayout) view.findViewById(R.id.shopall_lyt_reply);
		replyLayout.setOnClickListener(this);
		vipLayout = (LinearLayout) view.findViewById(R.id.shopall_lyt_vip);
		vipLayout.setOnClickListener(this);
		discountLayout = (LinearLayout) view.findViewById(R.id.shopall_lyt_discount);
		discountLayout.setOnClickListener(this);

		bannerView = (ImageView) view.findViewById(R.id.shop_iv_banner);
		bannerView.setOnClickListener(this);

	}

	private void exitShop() {
		// Reports through ActivityHelper with false, then finishes the host activity, so a
		// successful payment leaves the shop entirely.
		ActivityHelper.notifyPaySuccess(getActivity(), false);
		getActivity().finish();
	}

	public void refresh() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		logger.debug("onActivityResult");
		logger.debug("requestCode:" + requestCode);
		logger.debug("resultCode:" + resultCode);
		// Only resultCode 1 is handled; Activity.RESULT_OK is -1 and RESULT_CANCELED is 0, so
		// neither of them shows a toast here.
		if (resultCode == 1) {
			// data must be non-null when resultCode is 1. A missing PAY_RESULT reads as 0 and
			// falls through to the cancel toast, as does any value other than 1 or 2.
			int result = data.getIntExtra("PAY_RESULT", 0);
			if (result == 1) {
				logger.debug("onActivityResult  --- PAY_SUCCESS");
				ToastUtil.show(getActivity(), R.string.pay_success);
				exitShop();
			} else if (result == 2) {
				ToastUtil.show(getActivity(), R.string.pay_failed);
			} else {
				ToastUtil.show(getActivity(), R.string.pay_cancel);
			}
		}
	}

	@Override
	public void onClick(View v) {

		// These are separate ifs rather than else-if, but v is a single view, so at most one
		// branch matches.
		if (v == backButton) {
			getActivity().finish();
		}

		if (v == replyLayout) {
			Intent intent = new Intent().setClass(getActivity(),
					FrameActivity.class);
			Bundle bundle = new Bundle();
			// The reply, vip and discount rows and the banner differ only in the FRAGMENT value:
			// 17, 18, 19 and 15.
			bundle.putInt("FRAGMENT", 17);
			intent.putExtras(bundle);
			startActivity(intent);
		}

		if (v == vipLayout) {
			Intent intent = new Intent().setClass(getActivity(),
					FrameActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("FRAGMENT", 18);
			intent.putExtras(bundle);
			startActivity(intent);
		}

		if (v == discountLayout) {
			Intent intent = new Intent().setClass(getActivity(),
					FrameActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("FRAGMENT", 19);
			intent.putExtras(bundle);
			startActivity(intent);
		}

		if (v == bannerView) {
			Intent intent = new Intent().setClass(getActivity(),
					FrameActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("FRAGMENT", 15);
			intent.putExtras(bundle);
			startActivity(intent);
		}

	}

}
