package cn.quadetra.miliantc.fragment;

import android.graphics.Color;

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
	public void onScrollChanged(ObservableScrollView scrollView,
			int x, int y, int oldX, int oldY) {
		// y is the vertical scroll offset. Below 0 nothing changes, below 50 the header is fully
		// transparent, and above 500 it is fully opaque.
		if (fragment.headerLayout != null) {
			try {
				if (fragment.titleView != null) {
					if (y > 500) {
						fragment.headerLayout.getBackground().setAlpha(255);
						fragment.titleView.setTextColor(Color.parseColor("#ffFFFFFF"));
					} else if (y >= 0) {
						if (y < 50) {
							fragment.headerLayout.getBackground().setAlpha(0);
							fragment.titleView.setTextColor(Color
									.parseColor("#00FFFFFF"));
						} else {
							// Linear alpha in between. For example, y = 250 gives 127.5, cast to
							// 127, which is "7F", so the color is #7FFFFFFF.
							float alpha = (y / 500F) * 255F;
							fragment.headerLayout.getBackground().setAlpha((int) alpha);
							// For y from 50 upward the alpha is at least 25 (0x19), so the hex is
							// always two digits.
							String hex = Long.toHexString((int) alpha).toUpperCase();
							fragment.titleView.setTextColor(Color.parseColor("#" + hex
									+ "FFFFFF"));
						}
					}
				}
			} catch (Exception exception) {
			}
		}
	}
}
