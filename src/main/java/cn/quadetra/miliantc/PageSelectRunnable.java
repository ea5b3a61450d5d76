/*
 * Updates Main's tab icons to match the pager's current item, skipping the call while viewPager is
 * null.
 */
package cn.quadetra.miliantc;

class PageSelectRunnable implements Runnable {
    final Main activity;

    PageSelectRunnable(Main activity) {
        this.activity = activity;
    }

    public void run() {
        if (activity.viewPager != null) {
            activity.updateTabIcons(activity.viewPager.getCurrentItem());
        }
    }
}
