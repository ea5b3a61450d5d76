package cn.quadetra.miliantc.ui;

import android.support.v4.view.ViewPager;

/**
 * Keeps the pager's current position and tells its page listener which page was selected.
 */
class PageChangeHandler implements ViewPager.OnPageChangeListener {
    final ImageViewTouchViewPager pager;

    PageChangeHandler(ImageViewTouchViewPager pager) {
        this.pager = pager;
    }

    public void onPageSelected(int position) {
        pager.currentPosition = position;
        if (pager.pageSelectedListener != null) {
            pager.pageSelectedListener.onPageSelected(position);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageScrollStateChanged(int state) {
    }
}
