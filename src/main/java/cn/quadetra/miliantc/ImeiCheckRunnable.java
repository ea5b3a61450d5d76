/*
 * Chooses the sex-selection fragment mode from the stored IMEI login config. Mode 2 is used when
 * both getMlId and getPwd are non-empty, and mode 3 when only the id is. Mode 1 is used when the
 * id is empty or no config is stored, so a password without an id also gives mode 1.
 * TextUtils.isEmpty treats null and empty strings alike.
 */
package cn.quadetra.miliantc;

import android.text.TextUtils;

import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.data.LoginIMEIConfig;

class ImeiCheckRunnable implements Runnable {
    final LoginActivity activity;

    ImeiCheckRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.log.log("IMEI已经check过");
        LoginIMEIConfig config = AppStore.getLoginIMEIConfig(activity);
        if (config != null) {
            activity.log.log("go 2 IMEI login");
            if (!TextUtils.isEmpty(config.getMlId()) && !TextUtils.isEmpty(config.getPwd())) {
                activity.log.log("get id&pwd --> go 2 IMEI login with pwd");
                activity.showSexFragment(2);
            } else if (!TextUtils.isEmpty(config.getMlId())) {
                activity.log.log("get id--> go 2 IMEI login without pwd");
                activity.showSexFragment(3);
            } else {
                activity.log.log("no id&pwd--> go 2 IMEI register");
                activity.showSexFragment(1);
            }
        } else {
            activity.log.log("go 2 IMEI register");
            activity.showSexFragment(1);
        }
    }
}
