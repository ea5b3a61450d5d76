// Stand-in for the QQ sign-in SDK's Tencent class, which is not served: login signs in at once with an openid kept per device.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private final Context context;
    private QQToken token;

    private Tencent(Context context) {
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(context);
    }

    public boolean isSessionValid() {
        return token != null;
    }

    public String getOpenId() {
        return token == null ? null : token.getOpenId();
    }

    public QQToken getQQToken() {
        return token;
    }

    public void logout(Context context) {
        token = null;
    }

    /** Signs in at once and answers the listener with the login response later, on the main looper. */
    public void login(Activity activity, String scope, IUiListener listener) {
        SharedPreferences prefs = context.getSharedPreferences("qq_stand_in", Context.MODE_PRIVATE);
        String openId = prefs.getString("openid", null);
        if (openId == null) {
            openId = newId();
            prefs.edit().putString("openid", openId).commit();
        }
        JSONObject response;
        try {
            response = new JSONObject().put("ret", 0).put("openid", openId).put("access_token", newId())
                    .put("pay_token", newId()).put("pf", "").put("pfkey", "").put("expires_in", 7776000);
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.toString()));
            return;
        }
        token = new QQToken(openId);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }
}
