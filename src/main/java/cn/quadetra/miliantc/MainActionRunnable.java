/*
 * Maps an action code to a screen change on Main. Codes 1, 31, 32 and 33 select tab 2, and codes
 * 2, 3 and 4 select tab 1. Code 40 opens the frame fragment, and any other code does nothing.
 */
package cn.quadetra.miliantc;

class MainActionRunnable implements Runnable {

    final Main mainActivity;
    final int action;

    MainActionRunnable(Main activity, int action) {
        this.mainActivity = activity;
        this.action = action;
    }

    public void run() {
        if (action == 1) {
            mainActivity.selectTab(2);
        } else if (action == 31) {
            mainActivity.selectTab(2);
        } else if (action == 32) {
            mainActivity.selectTab(2);
        } else if (action == 33) {
            mainActivity.selectTab(2);
        } else if (action == 2) {
            mainActivity.selectTab(1);
        } else if (action == 3) {
            mainActivity.selectTab(1);
        } else if (action == 4) {
            mainActivity.selectTab(1);
        } else if (action == 40) {
            mainActivity.openFrameFragment();
        }
    }
}
