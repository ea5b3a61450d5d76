/*
 * Lists purchase rows, each tied by index to a good id. The layout and the ids are instance
 * fields, so a subclass can replace them in its constructor before onCreateView reads them. A row
 * tap starts PayActivity for that good. onActivityResult shows a toast for the outcome; on success
 * it also notifies and finishes the activity.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.quadetra.miliantc.PayActivity;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.SwitchManager;
import cn.quadetra.miliantc.log.ActivityHelper;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;

/**
 * 购买回复服务. Each row starts PayActivity for its good with request code 1; a paid result
 * updates the user and closes the shop. The server's good-id switch takes good 4 off.
 */
public class ShopFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * ROW_IDS and goodIds are read with the same index, so both must keep four entries in matching
	 * order; rows takes its length from ROW_IDS.
	 */
	static final int[] ROW_IDS = {R.id.shop_lyt_trial, R.id.shop_lyt_one, R.id.shop_lyt_three, R.id.shop_lyt_twelve};
	final Logger logger = Logger.getLogger(ShopFragment.class);
	int layoutId = R.layout.fragment_shop;
	/**
	 * For example, tapping shop_lyt_one at index 1 buys good 4.
	 */
	int[] goodIds = {7, 4, 5, 6};
	final View[] rows = new View[ROW_IDS.length];
	private ImageView backButton;

	public static ShopFragment newInstance() {
		return new ShopFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(layoutId, null);
		backButton = (ImageView) v.findViewById(R.id.shop_iv_back);
		backButton.setOnClickListener(this);
		for (int i = 0; i < rows.length; i++) {
			rows[i] = v.findViewById(ROW_IDS[i]);
			rows[i].setOnClickListener(this);
			// With goodIdOneOff set, whichever row holds good 4 is hidden, in this class or a
			// subclass; the row still gets its listener.
			if (SwitchManager.goodIdOneOff && goodIds[i] == 4) {
				rows[i].setVisibility(View.GONE);
			}
		}
		return v;
	}

	void buy(int goodId) {
		Intent intent = new Intent().setClass(getActivity(), PayActivity.class);
		intent.putExtra("GOOD_ID", goodId);
		startActivityForResult(intent, 1);
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			getActivity().finish();
		}
		for (int i = 0; i < rows.length; i++) {
			if (v == rows[i]) {
				buy(goodIds[i]);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		logger.debug("onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
		// As in ShopAllFragment: PAY_RESULT 1 is paid, 2 failed, anything else cancelled.
		if (resultCode == 1) {
			// When PAY_RESULT is absent, the default 0 falls through to the cancel toast.
			int result = data.getIntExtra("PAY_RESULT", 0);
			if (result == 1) {
				ToastUtil.show(getActivity(), R.string.pay_success);
				ActivityHelper.notifyPaySuccess(getActivity(), false);
				getActivity().finish();
			} else if (result == 2) {
				ToastUtil.show(getActivity(), R.string.pay_failed);
			} else {
				ToastUtil.show(getActivity(), R.string.pay_cancel);
			}
		}
	}
}
