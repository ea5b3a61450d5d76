/*
 * Logs a marker and then passes control to the login activity's autoLogin method.
 */
package cn.quadetra.miliantc;

class AutoLoginRunnable implements Runnable {

    final LoginActivity activity;

    AutoLoginRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.log.log("autoLogin");
        activity.autoLogin();
    }
}
