package cn.quadetra.miliantc.ui;

/**
 * Callback that receives the position of the page selected in an ImageViewTouchViewPager.
 */
public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }
