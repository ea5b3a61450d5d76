/*
 * Receives the result of the QQ login SDK's UI flow. On completion it parses the JSON response
 * into a LoginQQConfig. When that config has an openid, it saves platform 2, login type qq and the
 * config, then passes the SDK's openid to LoginSupport.onQqOpenId. Errors are only logged, and
 * cancel does nothing.
 */
package cn.quadetra.miliantc.app;

import cn.quadetra.miliantc.logintype.LoginType;
import cn.quadetra.miliantc.data.LoginQQConfig;
import cn.quadetra.miliantc.log.QQLoginParser;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqLoginListener implements IUiListener {

    final LoginSupport support;

    QqLoginListener(LoginSupport support) {
        this.support = support;
    }

    @Override
    public void onComplete(Object response) {
        support.log.debug("onComplete 登录成功:" + response.toString());
        support.log.debug("onComplete openid: " + LoginSupport.mTencent.getOpenId());
        // The cast assumes the SDK delivers a JSONObject. A null config or a missing openid saves
        // nothing.
        LoginQQConfig qqConfig = QQLoginParser.parseLoginQQConfig((JSONObject) response);
        if (qqConfig != null && qqConfig.getOpenid() != null) {
            AppStore.savePlatform(support, (short) 2);
            AppStore.saveLoginType(support, LoginType.qq);
            AppStore.saveLoginQQConfig(support, qqConfig);
            support.log.debug("QQ登陆成功,获取用户信息-->login ML");
            support.onQqOpenId(LoginSupport.mTencent.getOpenId());
        }else{
            support.log.debug("onComplete qqConfig is null");
        }
    }

    @Override
    public void onError(UiError e) {
        support.log.debug("onError 登录:" + e.toString());
    }
    @Override
    public void onCancel() {
    }
}
