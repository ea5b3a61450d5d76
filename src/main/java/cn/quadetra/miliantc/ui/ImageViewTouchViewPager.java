/*
 * ViewPager whose ImageViewTouch pages decide whether a horizontal drag scrolls the image or turns
 * the page. Both constructors call init, which records the starting item in currentPosition and
 * installs a PageChangeHandler given this pager. currentPosition and pageSelectedListener are
 * package-visible fields.
 */
package cn.quadetra.miliantc.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ImageViewTouchViewPager extends ViewPager {
	// 当前Page中的位置
	int currentPosition;
	// Page 切换监听器
	OnPageSelectedListener pageSelectedListener;

	private void init() {
		this.currentPosition = getCurrentItem();
		setOnPageChangeListener(new PageChangeHandler(this));

	}

	public ImageViewTouchViewPager(Context context) {
		super(context);
		init();
	}

	public ImageViewTouchViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * For an ImageViewTouch, the view's own canScroll(dx) decides, so the pager leaves the drag to
	 * the image while the image can still move in that direction. For any other view, ViewPager's
	 * default check is used.
	 */
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		if (v instanceof ImageViewTouch) {
			return ((ImageViewTouch)v).canScroll(dx);
		} else {
			return super.canScroll(v, checkV, dx, x, y);
		}
	}

	public void setOnPageSelectedListener(OnPageSelectedListener pageSelectedListener) {
		this.pageSelectedListener = pageSelectedListener;
	}
}
