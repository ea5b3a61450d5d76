/*
 * Registers a fixed app ID with the WeChat SDK each time this receiver gets a broadcast, building
 * a new API object for every call.
 */
package cn.quadetra.miliantc.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.quadetra.miliantc.log.Logger;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    private final Logger logger = Logger.getLogger(AppRegister.class);
    @Override
    public void onReceive(Context context, Intent intent) {
        // The app ID is left null here because registerApp below supplies it.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        logger.log("AppRegister onReceive");
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
