/*
 * Keeps Main in step with the pager. On each page selection it stores the pager's current item as
 * currentFragment and updates the tab icons. Scroll callbacks do nothing.
 */
package cn.quadetra.miliantc;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final Main activity;

    PageChangeListener(Main activity) {
        this.activity = activity;
    }

    public void onPageSelected(int page) {
        activity.log.log("onPageSelected : " + page);
        activity.currentFragment = activity.pagerAdapter.getItem(activity.viewPager.getCurrentItem());
        activity.updateTabIcons(page);

    }


    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    public void onPageScrollStateChanged(int arg0) {

    }
}
