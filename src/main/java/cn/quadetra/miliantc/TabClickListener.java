/*
 * Handles a click on one tab: it updates Main's tab icons for its index, then moves the pager to
 * that page with smooth scrolling.
 */
package cn.quadetra.miliantc;

import android.view.View;

public class TabClickListener implements View.OnClickListener {
    int index;
    final Main mainActivity;

    public TabClickListener(Main activity, int index) {
        mainActivity = activity;
        this.index = index;
    }

    public void onClick(View arg0) {
        mainActivity.updateTabIcons(index);
        mainActivity.viewPager.setCurrentItem(index, true);
    }

}
