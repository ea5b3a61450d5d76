// Stand-in for the QQ sign-in SDK's UserInfo, which is not served: answers with a profile of nickname, unknown gender and no picture.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (token == null) {
            listener.onError(new UiError(-1, "not signed in"));
            return;
        }
        JSONObject info;
        try {
            info = new JSONObject().put("ret", 0).put("nickname", "QQ" + token.getOpenId().substring(0, 6))
                    .put("gender", "").put("figureurl", "").put("figureurl_qq_2", "");
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.toString()));
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(info));
    }
}
