/*
 * Only onComplete acts; errors and cancellation do nothing. The response is cast to JSONObject. A
 * Qinfo holding only the openid is passed through QQLoginParser.parseQinfo, and its return
 * replaces qinfo. Province and city are then overwritten from LoginSupport's stored ids before
 * showCompleteView and the QQ logout.
 */
package cn.quadetra.miliantc;

import cn.quadetra.miliantc.app.LoginSupport;
import cn.quadetra.miliantc.beens.Qinfo;
import cn.quadetra.miliantc.log.QQLoginParser;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Builds activity.qinfo from the QQ user info response, shows the page that completes it and then
 * logs out of QQ.
 */
class QqUserInfoListener implements IUiListener {
    final CompleteInfoActivity activity;
    final String openId;

    QqUserInfoListener(CompleteInfoActivity activity, String openId) {
        this.activity = activity;
        this.openId = openId;
    }

    public void onComplete(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        activity.logger.log("QQ info:" + jsonObject.toString());
        activity.qinfo = new Qinfo();
        activity.qinfo.setOpenid(openId);
        activity.qinfo = QQLoginParser.parseQinfo(activity, jsonObject, activity.qinfo);
        // The ids are written as strings. A province id of zero or less gives "0" for both fields.
        // A positive province and city are copied as they are, so province 5 with city 12 gives
        // "5" and "12".
        if (LoginSupport.provinceId > 0) {
            activity.qinfo.setProvince("" + LoginSupport.provinceId);
            if (LoginSupport.cityId > 0) {
                activity.qinfo.setCity("" + LoginSupport.cityId);
            } else {
                // Without a city id, provinces 1, 2, 3, 4, 32, 33 and 34 get city "0" and every
                // other province gets "1". For example, province 3 gives "0" and province 10 gives
                // "1".
                if (LoginSupport.provinceId == 1 || LoginSupport.provinceId == 2 || LoginSupport.provinceId == 3 || LoginSupport.provinceId == 4
                        || LoginSupport.provinceId == 32 || LoginSupport.provinceId == 33 || LoginSupport.provinceId == 34) {
                    activity.qinfo.setCity("0");
                } else {
                    activity.qinfo.setCity("1");
                }
            }
        } else {
            activity.qinfo.setProvince("0");
            activity.qinfo.setCity("0");
        }
        activity.logger.log("qq province:" + activity.qinfo.getProvince() + "  -- city:" + activity.qinfo.getCity());
        activity.showCompleteView();
        LoginSupport.mTencent.logout(activity);
    }

    public void onError(UiError uiError) {
    }

    public void onCancel() {
    }
}
