/*
 * Shows three discount offers, held in rows named one, three and twelve, and colours part of each
 * offer's tip text red. Tapping a row logs its own analytics event and starts PayActivity for a
 * result with a GOOD_ID. onActivityResult turns the payment outcome into a toast, and on success
 * it reports through ActivityHelper and closes the host activity. initViews must run before
 * highlightTips, because highlightTips reads the tip texts from the views that initViews finds.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quadetra.miliantc.PayActivity;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.logintype.AnalyticsUtil;
import cn.quadetra.miliantc.app.SwitchManager;
import cn.quadetra.miliantc.log.ActivityHelper;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;

/**
 * 购买折扣推广
 */
public class ShopDiscountFragment extends BaseFragment implements
		View.OnClickListener {

	private LinearLayout oneLayout;
	private LinearLayout threeLayout;
	private LinearLayout twelveLayout;
	private ImageView bannerView;
	private TextView oneTipsText;
	private TextView threeTipsText;
	private TextView twelveTipsText;
	private final Logger logger = Logger.getLogger(ShopDiscountFragment.class);

	final int type;

	public ShopDiscountFragment() {
		type = 1;
	}

	public static ShopDiscountFragment newInstance() {
		return new ShopDiscountFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_shopdiscount, null);

		initViews(v);
		// Colours the text already set in the layout, so it must come after initViews has assigned
		// the tip views.
		highlightTips();

        // Logged on every view creation, separate from the overview shop's open event.
        AnalyticsUtil.logEvent(getActivity(), "EVENT_SHOP_OPEN_DISCOUNT");

		return v;
	}

	private ImageView backButton;

	private void initViews(View view) {

		backButton = (ImageView) view.findViewById(R.id.shop_iv_back);
		backButton.setOnClickListener(this);

		oneTipsText = (TextView) view.findViewById(R.id.shop_tv_one_tips);
		threeTipsText = (TextView) view.findViewById(R.id.shop_tv_three_tips);
		twelveTipsText = (TextView) view.findViewById(R.id.shop_tv_twelve_tips);

		oneLayout = (LinearLayout) view.findViewById(R.id.shop_lyt_one);
		oneLayout.setOnClickListener(this);
		threeLayout = (LinearLayout) view.findViewById(R.id.shop_lyt_three);
		threeLayout.setOnClickListener(this);
		twelveLayout = (LinearLayout) view.findViewById(R.id.shop_lyt_twelve);
		twelveLayout.setOnClickListener(this);

		bannerView = (ImageView) view.findViewById(R.id.shop_iv_banner);
		bannerView.setOnClickListener(this);

	}

	private void exitShop() {
		ActivityHelper.notifyPaySuccess(getActivity(), false);
		getActivity().finish();
	}

	public void highlightTips() {

		// The tip text is copied into a SpannableStringBuilder so a colour span can be attached,
		// and the result replaces the view's text.
		ForegroundColorSpan red = new ForegroundColorSpan(Color.RED);
		SpannableStringBuilder spanBuilder = new SpannableStringBuilder(
				oneTipsText.getText().toString());
		// Colours the characters at indices 2 and 3, since the end index 4 is exclusive: for
		// "abcdef" that is "cd". The text must have at least 4 characters or setSpan throws
		// IndexOutOfBoundsException.
		spanBuilder.setSpan(red, 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		oneTipsText.setText(spanBuilder);

		spanBuilder = new SpannableStringBuilder(threeTipsText.getText()
				.toString());
		if (SwitchManager.callFeeOn) {

			spanBuilder = new SpannableStringBuilder(threeTipsText.getText()
					.toString());
		}

		// Whichever branch ran, the three-tip text gets the same 2 to 4 range as the one-tip text.
		spanBuilder.setSpan(red, 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		threeTipsText.setText(spanBuilder);

		spanBuilder = new SpannableStringBuilder(twelveTipsText.getText()
				.toString());
		// The twelve-tip text uses end index 5, so three characters turn red: for "abcdef" that is
		// "cde", and the text needs at least 5 characters.
		spanBuilder.setSpan(red, 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		twelveTipsText.setText(spanBuilder);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		logger.debug("onActivityResult");
		logger.debug("requestCode:" + requestCode);
		logger.debug("resultCode:" + resultCode);
		// Only resultCode 1 counts, so RESULT_OK (-1) or a back press (RESULT_CANCELED, 0) shows
		// nothing; requestCode is logged but never checked.
		if (resultCode == 1) {
			// Reads the outcome with a default of 0, so a missing extra shows the cancel toast;
			// data must be non-null on this path.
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

		if (v == backButton) {
			getActivity().finish();
		}
		// Each offer row logs its click event before launching PayActivity, and the three rows
		// differ only in the event name and GOOD_ID: 28, 27 and 26.
		if (v == twelveLayout) {
            AnalyticsUtil.logEvent(getActivity(), "EVENT_DISCOUNT_CLICK_12");
			Intent intent = new Intent().setClass(getActivity(),
					PayActivity.class);
			intent.putExtra("GOOD_ID", 28);
			// Started from the fragment with request code 1, so the payment result comes back to
			// this fragment's onActivityResult.
			startActivityForResult(intent, 1);
		}
		if (v == threeLayout) {
            AnalyticsUtil.logEvent(getActivity(), "EVENT_DISCOUNT_CLICK_3");
			Intent intent = new Intent().setClass(getActivity(),
					PayActivity.class);
			intent.putExtra("GOOD_ID", 27);
			startActivityForResult(intent, 1);
		}
		if (v == oneLayout) {
            AnalyticsUtil.logEvent(getActivity(), "EVENT_DISCOUNT_CLICK_1");
			Intent intent = new Intent().setClass(getActivity(),
					PayActivity.class);
			intent.putExtra("GOOD_ID", 26);
			startActivityForResult(intent, 1);
		}
	}

}
