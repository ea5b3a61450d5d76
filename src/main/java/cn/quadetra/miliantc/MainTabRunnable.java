/*
 * Refreshes Main's tab icons as if the tab at index 0 were selected.
 */
package cn.quadetra.miliantc;

class MainTabRunnable implements Runnable {

    final Main activity;

    MainTabRunnable(Main activity) {
        this.activity = activity;
    }

    public void run() {
        activity.updateTabIcons(0);
    }
}
