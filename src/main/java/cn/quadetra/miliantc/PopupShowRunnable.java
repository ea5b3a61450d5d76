/*
 * While Main is active, fetches data for Main's RecommendPopup. The popup is created on first use
 * from the mian_pop_Layout view and reused on later runs.
 */
package cn.quadetra.miliantc;

import cn.quadetra.miliantc.ui.RecommendPopup;

class PopupShowRunnable implements Runnable {
    final Main activity;

    PopupShowRunnable(Main activity) {
        this.activity = activity;
    }

    public void run() {
        if (activity.isActive) {
            if (activity.tabBar == null) {
                activity.tabBar = new RecommendPopup(activity, activity.findViewById(R.id.mian_pop_Layout));
            }
            activity.tabBar.fetchBeens();
        }
    }

}
