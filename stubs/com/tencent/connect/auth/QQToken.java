// Stand-in for the QQ sign-in SDK's QQToken, which is not served: the signed-in account's openid.
package com.tencent.connect.auth;

public class QQToken {
    private final String openId;

    public QQToken(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }
}
