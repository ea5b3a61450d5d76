package cn.quadetra.miliantc.fragment;

import cn.quadetra.miliantc.R;

/**
 * 购买VIP: the shop rows for the VIP goods 50, 8, 9 and 10.
 */
public class ShopVipFragment extends ShopFragment {

	public ShopVipFragment() {
		layoutId = R.layout.fragment_shopvip;
		goodIds = new int[] {50, 8, 9, 10};
	}

	public static ShopVipFragment newInstance() {
		return new ShopVipFragment();
	}
}
