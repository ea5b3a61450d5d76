package cn.quadetra.miliantc.fragment;

import android.text.style.ClickableSpan;
import android.view.View;

import cn.quadetra.miliantc.app.ActivitySupport;

/**
 * Link of the empty friend list: goes to the recommend tab.
 */
class RecommendLinkSpan extends ClickableSpan {
	final FriendListFragment fragment;

	RecommendLinkSpan(FriendListFragment friendlistfragment) {
		super();
		fragment = friendlistfragment;
	}

	public void onClick(View view) {
		((ActivitySupport) fragment.getActivity()).selectTab(0);
	}
}
