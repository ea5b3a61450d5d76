/*
 * Clickable text span for HiListFragment. A click starts FrameActivity with an int FRAGMENT extra
 * of 1 in a Bundle.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.quadetra.miliantc.FrameActivity;

class FrameLinkSpan extends ClickableSpan {
	final HiListFragment fragment;

	FrameLinkSpan(HiListFragment hilistfragment) {
		super();
		fragment = hilistfragment;
	}

	public void onClick(View view) {
		Intent intent = (new Intent()).setClass(fragment.getActivity(),
				FrameActivity.class);
		Bundle bundle = new Bundle();
		// FrameActivity receives the choice under the FRAGMENT key. LuckyDrawFrameListener uses
		// the same key with the value 31.
		bundle.putInt("FRAGMENT", 1);
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}
}
