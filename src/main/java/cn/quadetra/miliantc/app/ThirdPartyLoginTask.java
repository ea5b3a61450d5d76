/*
 * Sends an openid-based login to the server in the background and routes the ack to LoginSupport.
 * Unlike ImeiLoginTask and MlLoginTask, it saves no login config itself. It still delivers the
 * result when support is inactive, skipping only the UI cancel. It stops entirely once support
 * reports isDestroyed.
 */
package cn.quadetra.miliantc.app;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import cn.quadetra.miliantc.beens.Login3Been;
import cn.quadetra.miliantc.beens.ReqLogin;
import cn.quadetra.miliantc.beens.TClient;

import org.apache.thrift.TException;

@TargetApi (Build.VERSION_CODES.JELLY_BEAN_MR1)
public class ThirdPartyLoginTask extends AsyncTask<Object, Integer, Object> {
    final LoginSupport support;

    public ThirdPartyLoginTask(LoginSupport support) {
        this.support = support;
    }

    protected ReqLogin loginInBackground(Login3Been... params) {
        ReqLogin result = null;
        Login3Been loginBeen3 = params[0];
        try {
            support.log.debug("login doInBackground openID:" + loginBeen3.getOpenid());
            result = TClient.getClient().login3(loginBeen3);
        } catch (TException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    protected void handleLoginResult(ReqLogin result) {
        // isDestroyed is available from JELLY_BEAN_MR1 onward, so on older versions this check is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && support.isDestroyed()){
            return;
        }

        if (!support.isActive) {
            //供紧急调错使用
            support.log.debug("#####################isActivityRunning==false######################");
        } else {
            support.getUiHelper().cancel();
        }

        if (result == null) {
            support.log.debug("result is null");
            support.onLoginFailed();
        } else {
            // On code 200 with BaseApplication.platform equal to 2, the LoginSupport.mTencent
            // session is logged out before onLoginSuccess. Code 310 calls onUserNotExist. Any
            // other code or a null ack calls onLoginFailed.
            if (result.ackBeen != null && result.ackBeen.code == 200){
                if (BaseApplication.platform == 2) {
                    if (LoginSupport.mTencent!=null){
                        LoginSupport.mTencent.logout(support);
                    }
                }
                support.onLoginSuccess(result);
            } else if (result.ackBeen!=null && result.ackBeen.code == 310) {
                support.log.debug("ACK_NOT_EXIST  用户不存在");
                support.onUserNotExist();
            } else {
                support.log.debug("ack is null");
                support.onLoginFailed();
            }
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loginInBackground((Login3Been) params[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleLoginResult((ReqLogin)result);
    }

    @Override
    protected void onPreExecute() {
        // Uses the same early exits as handleLoginResult, so no progress UI is shown on a
        // destroyed or inactive support.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && support.isDestroyed()){
            return;
        }
        if (!support.isActive) {
            //供紧急调错使用
            support.log.debug("#####################isActivityRunning==false######################");
            return;
        }
        support.getUiHelper().show();
    }

}
