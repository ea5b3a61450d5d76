/*
 * Requests four feature switches from SwitchManager in the order shown. An Exception from any
 * request is swallowed and skips the requests after it, so it does not reach the caller.
 */
package cn.quadetra.miliantc;

import cn.quadetra.miliantc.app.SwitchManager;

class MainInitRunnable implements Runnable {
    final Main activity;
    MainInitRunnable(Main activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            SwitchManager.requestMmSwitch(activity);
            SwitchManager.requestGoodIdSwitch(activity);
            SwitchManager.requestCallFeeSwitch(activity);
            SwitchManager.requestQiuBoSwitch(activity);
        } catch (Exception e) {
        }
    }
}
