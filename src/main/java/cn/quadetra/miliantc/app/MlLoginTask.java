/*
 * Logs in with an MLID account and password off the main thread and applies the result on it.
 * loginInBackground fills the config field before sending the request. handleLoginResult saves
 * that config only when the server acks 200. onPreExecute shows the progress UI and
 * handleLoginResult cancels it; both are skipped while support is not active.
 */
package cn.quadetra.miliantc.app;

import android.os.AsyncTask;

import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.LoginBeen;
import cn.quadetra.miliantc.beens.ReqLogin;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.logintype.LoginType;
import cn.quadetra.miliantc.data.LoginMlConfig;

import org.apache.thrift.TException;

class MlLoginTask extends AsyncTask<Object, Integer, Object> {

    final LoginSupport support;
    /**
     * Written in loginInBackground and read in handleLoginResult for this task's single run.
     */
    LoginMlConfig config;

    MlLoginTask(LoginSupport support) {
        this.support = support;
    }

    protected ReqLogin loginInBackground(LoginBeen... params) {
        LoginBeen loginBeen = params[0];

        // A new config is built on each run, so nothing from an earlier saved MLID config carries
        // over; only the id, the password and autoLogin are set.
        config = new LoginMlConfig();
        config.setMlid(loginBeen.getMlId());
        config.setPwd(loginBeen.getPwd());
        config.setAutoLogin(true);

        ReqLogin result = null;
        try {
            support.log.debug("LoginMLID doInBackground  mlID:" + loginBeen.getMlId());
            result = TClient.getClient().login(loginBeen);
        } catch (TException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    protected void handleLoginResult(ReqLogin result) {
        // When support is inactive the result is dropped: no UI cancel, no save and no callback.
        if (!support.isActive) {
            //供紧急调错使用
            support.log.debug("#####################isActivityRunning==false######################");
            return;
        }
        support.getUiHelper().cancel();
        if (result != null && result.ackBeen != null) {
            AckBeen xbUserAck = result.ackBeen;
            // Code 200 saves platform 4, login type mlid and the config, then calls
            // onLoginSuccess. Code 311 calls onLoginFailedTips for a wrong account or password.
            // Code 310, any other code and a null result or ack all call onLoginFailed.
            if (xbUserAck.code == 200) {
                AppStore.savePlatform(support, (short) 4);
                AppStore.saveLoginType(support, LoginType.mlid);
                AppStore.saveLoginMlConfig(support, config);
                support.onLoginSuccess(result);
            } else if (xbUserAck.code == 310) {
                support.log.debug("ACK_NOT_EXIST  用户不存在");
                support.onLoginFailed();
            } else if (xbUserAck.code == 311) {
                support.log.debug("ack is ACK_ACC_PWD_ERROR  账号或密码不对");
                support.onLoginFailedTips();
            } else {
                support.log.debug("ack is error");
                support.onLoginFailed();
            }
        } else {
            support.log.debug("result is null");
            support.onLoginFailed();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Only the first param is used.
        return loginInBackground((LoginBeen) params[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleLoginResult((ReqLogin)result);
    }

    @Override
    protected void onPreExecute() {
        if (!support.isActive) {
            //供紧急调错使用
            support.log.debug("#####################isActivityRunning==false######################");
            return;
        }
        support.getUiHelper().show();
    }

}
