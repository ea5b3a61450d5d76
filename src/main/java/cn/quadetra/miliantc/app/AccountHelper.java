/*
 * Logs the current user out and asks the server which account id is bound to a device IMEI. logout
 * runs in a fixed order: it stops IMChatService, clears preferences for the current login type,
 * records LoginType.none, then clears the app cache and the database. Each stage sits in its own
 * try, so a failure in one still lets the later ones run. checkImei starts an ImeiCheckTask only
 * when no saved IMEI config with an id exists, and that task reports back on the main thread
 * through handleImeiResult.
 */
package cn.quadetra.miliantc.app;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.Openidinfo;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.logintype.LoginType;
import cn.quadetra.miliantc.logintype.PreferenceUtil;
import cn.quadetra.miliantc.data.LoginIMEIConfig;
import cn.quadetra.miliantc.database.DatabaseHelper;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.xmpp.IMChatService;

public class AccountHelper {

    /**
     * Shared with ImeiCheckTask, which logs through AccountHelper.log.
     */
    static final Logger log = Logger.getLogger(AccountHelper.class);

    public static void logout(Context context){
        try {
            context.stopService(new Intent(context,IMChatService.class));
        }catch (Exception e){
        }

        try {
            // Both values are read before saveLoginType overwrites the type with none further
            // down. Reading them afterwards would send every logout to the NOT MATCH branch.
            int uid = AppStore.getLoginUid(context);
            int loginType = AppStore.getLoginType(context);
            if (loginType == LoginType.qq) {
                log.debug("logout QQ");
                PreferenceUtil.clearAll(context, uid);
                // The QQ, Sina and MLID branches each clear this uid's preferences and then remove
                // the saved login config key stored under id 0. Without that key, the next launch
                // has no stored config to log in with automatically.
                PreferenceUtil.removeKey(context, 0, "login_config_qq");
            } else if (loginType == LoginType.sina) {
                log.debug("logout SINA");
                PreferenceUtil.clearAll(context, uid);
                PreferenceUtil.removeKey(context, 0, "login_config_sina");
            } else if (loginType == LoginType.imei) {
                log.debug("logout IMEI");
                // IMEI logout keeps the saved config, including the account id, and only switches
                // auto-login off. A missing config skips this step.
                LoginIMEIConfig config = AppStore.getLoginIMEIConfig(context);
                if (null != config) {
                    config.setAutoLogin(false);
                    String pwd = "";
                    UserBeen userBeen = AppStore.getMyUserBeen(context);
                    if (userBeen != null) {
                        pwd = userBeen.getPwd();
                    }
                    // The saved password is kept only when the user's stored password is non-empty
                    // and at most 6 characters long. For example, a 6-character pwd is kept, while
                    // a 7-character, empty or absent pwd clears config's password.
                    if (!TextUtils.isEmpty(pwd) && pwd.length() <= 6) {
                        log.debug("pwd not change, not clear pwd.................");
                    } else {
                        log.debug("pwd change , clear pwd.............");
                        config.setPwd("");
                    }
                    // Written back in both cases, because autoLogin changed even when the password
                    // did not.
                    AppStore.saveLoginIMEIConfig(context, config);
                }

            } else if (loginType == LoginType.mlid) {
                log.debug("logout MLID");
                PreferenceUtil.clearAll(context, uid);
                PreferenceUtil.removeKey(context, 0, "login_config_mlid");
            }else{
                log.debug("logout NOT MATCH");
            }
            //记录 退出类型
            AppStore.saveLoginType(context, LoginType.none);
        }catch (Exception e){
        }

        try {
            AppStore.clearCache(context);
        }catch (Exception e){
        }
        try {
            DatabaseHelper.getInstance(context).clear();
        }catch (Exception e){
        }

    }



    /**
     * 检查于服务器端关联账号
     */
    public static void checkImei(Context context, String imei) {
        // A missing config or one with an empty ml id triggers a server check; otherwise no
        // request is sent.
        try {
            LoginIMEIConfig config = AppStore.getLoginIMEIConfig(context);
            if (config == null || TextUtils.isEmpty(config.getMlId())) {
                startImeiCheck(context, imei);
            } else {
                log.debug("IMEI INFO OK ; not check。。。。");
            }
        }catch (Exception e){
        }
    }


    /**
     * Called from ImeiCheckTask.onPostExecute on the main thread, where result is null if the
     * request threw. A null result changes nothing. Only ack code 200 with a non-empty ml id can
     * write the config; code 310 and every other code just log.
     */
    static void handleImeiResult(final Context context,Openidinfo result){
        boolean overrideFlag = false;

        log.debug("checkIMEI  check finish ");
        if (result == null) {
            log.debug("checkIMEI  check  ack null ");
            if (BaseApplication.appType == AppConstants.TEST){
            }
        } else {
            AckBeen ack = result.getAckBeen();
            if (ack != null && ack.getCode()==200) {
                log.debug("checkIMEI  check  ack OK  用户存在 ");
                {
                    log.debug("checkIMEI  data: " + result.toString());
                    String mlID = result.getMlId();
                    String pwd = result.getPwd();
                    //获取到mlID
                    if (!TextUtils.isEmpty(mlID)) {
                        log.debug("checkIMEI finish  mlID  OK ");
                        //开始更新缓存
                        LoginIMEIConfig savedConfig = AppStore.getLoginIMEIConfig(context);
                        // Overrides when nothing is saved, when the saved id is empty, or when it
                        // differs from the server's id. An equal id leaves the saved config,
                        // including its password and autoLogin, untouched.
                        if (savedConfig == null || TextUtils.isEmpty(savedConfig.getMlId()) || !savedConfig.getMlId().equals(mlID)) {
                            overrideFlag = true;
                        } else {
                            log.debug("checkIMEI finish  isOverride LoginIMEIConfig =false");
                        }

                        if(overrideFlag) {
                            log.debug("checkIMEI finish  isOverrideMlConfig =true");
                            // A new config is built instead of editing the saved one, so fields
                            // from a previous account are not carried over. autoLogin stays false,
                            // so a login still has to happen before auto-login is on.
                            LoginIMEIConfig config = new LoginIMEIConfig();
                            config.setMlId(mlID);
                            config.setPwd(pwd);
                            config.setHeadurl(result.getHeadurl());
                            config.setNick(result.getNick());
                            config.setSex(result.getSex());
                            config.setAutoLogin(false);
                            log.debug("checkIMEI finish  save imei info ok");
                            AppStore.saveLoginIMEIConfig(context,config);
                        }
                    }
                }
            } else if(ack != null && ack.getCode()==310){
                log.debug("checkIMEI  check  ACK_NOT_EXIST  用户不存在 ");
            } else{
                log.debug("checkIMEI  check  ack NOT OK ---> GO 2 loginFM (show REGISTER) ");
            }
        }
    }

    public static void startImeiCheck(Context context, String imei) {
        // Runs on the shared thread pool instead of AsyncTask's default serial executor. The
        // String[] is passed as the varargs array itself, which is why ImeiCheckTask can cast its
        // params back to String[].
        new ImeiCheckTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{imei});
    }

}
