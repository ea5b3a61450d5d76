package cn.quadetra.miliantc.fragment;

import android.graphics.Color;
import android.widget.TextView;

import cn.quadetra.miliantc.ui.ObservableScrollView;
import cn.quadetra.miliantc.ui.OnScrollListener;

/**
 * Ties the header's opacity to the scroll offset.
 */
class LuckyDrawScrollHandler implements OnScrollListener {
	final LuckyDrawFragment fragment;

	LuckyDrawScrollHandler(LuckyDrawFragment fragment) {
		super();
		this.fragment = fragment;
	}

	// Fades the header background and title in as the view scrolls down
	@Override
	public void onScrollChanged(ObservableScrollView observablescrollview,
			int i, int j, int k, int l) {
		// j is the vertical scroll offset. Below 0 nothing changes, below 50 the header is fully
		// transparent, and above 500 it is fully opaque.
		if (fragment.headerLayout != null) {
			TextView textview = fragment.titleView;
			try {
				if (textview != null) {
					if (j > 500) {
						fragment.headerLayout.getBackground().setAlpha(255);
						fragment.titleView.setTextColor(Color.parseColor("#ffFFFFFF"));
					} else if (j >= 0) {
						if (j < 50) {
							fragment.headerLayout.getBackground().setAlpha(0);
							fragment.titleView.setTextColor(Color
									.parseColor("#00FFFFFF"));
						} else {
							// Linear alpha in between. For example, j = 250 gives 127.5, cast to
							// 127, which is "7F", so the color is #7FFFFFFF.
							float f = (j / 500F) * 255F;
							fragment.headerLayout.getBackground().setAlpha((int) f);
							// For j from 50 upward the alpha is at least 25 (0x19), so the hex is
							// always two digits.
							String s = Long.toHexString((int) f).toUpperCase();
							fragment.titleView.setTextColor(Color.parseColor("#" + s
									+ "FFFFFF"));
						}
					}
				}
			} catch (Exception exception) {
			}
		}
	}
}
