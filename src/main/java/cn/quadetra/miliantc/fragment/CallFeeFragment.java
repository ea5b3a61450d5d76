/*
 * Builds the fee text once, when the view is created, with one line for each FEES row. The back
 * arrow finishes the host activity.
 */
package cn.quadetra.miliantc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quadetra.miliantc.R;

/**
 * 资费: the price of each plan sold, one line per good.
 */
public class CallFeeFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Each row holds three string ids: the group title, the period and the price. The rows run as
	 * four shop plans, then four VIP plans, then three discount plans.
	 */
	static final int[][] FEES = {
			{R.string.shop_title, R.string.shop_7_days, R.string.shop_7days_price},
			{R.string.shop_title, R.string.shop_one_month, R.string.shop_one_price},
			{R.string.shop_title, R.string.shop_three_month, R.string.shop_three_price},
			{R.string.shop_title, R.string.shop_twelve_month, R.string.shop_twelve_price},
			{R.string.shopvip_title, R.string.shopvip_3day, R.string.shopvip_3day_price},
			{R.string.shopvip_title, R.string.shopvip_1month, R.string.shopvip_1m_price},
			{R.string.shopvip_title, R.string.shopvip_3month, R.string.shopvip_3m_price},
			{R.string.shopvip_title, R.string.shopvip_12month, R.string.shopvip_12m_price},
			{R.string.shopdiscount_title, R.string.shop_one_month, R.string.shopdiscount_1m_price},
			{R.string.shopdiscount_title, R.string.shop_three_month, R.string.shopdiscount_3m_price},
			{R.string.shopdiscount_title, R.string.shop_twelve_month, R.string.shopdiscount_12m_price}};
	private View backButton;

	public static CallFeeFragment newInstance() {
		return new CallFeeFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_callfee, null);
		backButton = v.findViewById(R.id.callfee_iv_back);
		backButton.setOnClickListener(this);
		StringBuilder fees = new StringBuilder();
		for (int[] fee : FEES) {
			// A line is the title and period joined directly, then two spaces, then the price
			// formatted into pay_order_price, then a newline. So the eleven rows give eleven
			// lines, and the text ends with a newline.
			fees.append(getString(fee[0])).append(getString(fee[1])).append("  ")
					.append(getString(R.string.pay_order_price, getString(fee[2]))).append('\n');
		}
		((TextView) v.findViewById(R.id.callfee_tv_content)).setText(fees);
		return v;
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			getActivity().finish();
		}
	}
}
