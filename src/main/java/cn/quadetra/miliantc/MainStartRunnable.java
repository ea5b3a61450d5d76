/*
 * Runs two start-up steps on Main in order: the avatar check, then DataLoader.fetchActivity.
 */
package cn.quadetra.miliantc;

import cn.quadetra.miliantc.app.DataLoader;

class MainStartRunnable implements Runnable {
    final Main activity;
    MainStartRunnable(Main activity) {
        this.activity = activity;
    }

    public void run() {
        activity.checkAvatar();
        DataLoader.fetchActivity(activity);
    }
}
