/*
 * Keeps login state, the user profile, settings and assorted flags in SharedPreferences obtained
 * through PreferenceUtil, mostly as Gson JSON strings or primitives. Device-wide values such as
 * the login configs, login uid and type, platform, IMEI and the activation flag pass 0 to
 * PreferenceUtil. Per-user values such as the profile, settings, filter and order id pass the uid
 * from getLoginUid, so the uid must be saved before those values are written or read. The uid,
 * profile and settings are also cached in static fields. Unless clearCache runs when the user
 * changes, getMyUserBeen and getSetting keep returning the previous user's objects. Every write
 * uses commit, which writes synchronously.
 */
package cn.quadetra.miliantc.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.google.gson.Gson;

import cn.quadetra.miliantc.ChatActivity;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.data.FilterCondition;
import cn.quadetra.miliantc.data.LoginIMEIConfig;
import cn.quadetra.miliantc.data.LoginMlConfig;
import cn.quadetra.miliantc.data.LoginQQConfig;
import cn.quadetra.miliantc.data.LoginSinaConfig;
import cn.quadetra.miliantc.data.Setting;
import cn.quadetra.miliantc.data.XmppLoginConfig;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ScreenUtil;
import cn.quadetra.miliantc.logintype.LoginType;
import cn.quadetra.miliantc.logintype.PreferenceUtil;

/**
 * 应用储存信息(本地数据存储)
 * <p/>
 * 用户信息通过配置获取
 */
public class AppStore {

    /**
     * Used for debug output; several getters and setters log the stored JSON.
     */
    static Logger log = Logger.getLogger(AppStore.class);

    /**
     * Only positive values are cached, so 0 means unknown and makes getLoginUid read storage
     * again.
     */
    static int cachedUid;
    /**
     * Treated as empty when it is null or when its uid is 0.
     */
    static UserBeen cachedUser;
    /**
     * Once set, getSetting stops reading storage until clearCache resets it.
     */
    static Setting cachedSetting;

    /**
     * The value type differs per key (int, long, boolean or JSON string), and SharedPreferences
     * throws ClassCastException if a key is read with a different type than it was written with.
     */
    private static final String KEY_LOGIN_TYPE = "logintype";
    private static final String KEY_LOGIN_UID = "login_uid";
    private static final String KEY_MY_USER_BEEN = "my_user_been";
    private static final String KEY_LOGIN_TIME = "login_time";
    private static final String KEY_SETTING = "setting";
    private static final String KEY_ORDER_ID = "order_id";
    private static final String KEY_FILTER_CONDITION = "filter_condition";
    private static final String KEY_LAST_GREETING_TIME = "last_mass_greeting_time";
    private static final String KEY_AUTO_REPLY_MSG_ID = "auto_reply_msg_id";
    private static final String KEY_AUTO_REPLY_CUSTOM_MSG = "auto_reply_custom_msg";

    private static final String KEY_XMPP_LOGIN_CONFIG = "xmpp_login_config";
    private static final String KEY_IMEI = "imei";
    private static final String KEY_PLAFORM = "platform";


    /**
     * Each of these keys holds one Gson-serialised login config in the store opened with 0.
     */
    private static final String KEY_LOGIN_CONFIG_SINA = "login_config_sina";
    private static final String KEY_LOGIN_CONFIG_TENCENT = "login_config_qq";
    private static final String KEY_LOGIN_CONFIG_IMEI = "login_config_imei";
    private static final String KEY_LOGIN_CONFIG_MLID = "login_config_mlid";

    /**
     * The activation flag is device-wide, while the registration flag is stored under the login
     * uid.
     */
    private static final String KEY_REPORT_ACTIVATE = "report_activate";
    private static final String KEY_REPORT_REGIST = "report_regist";

    /**
     * 获取sina信息
     */
    public static LoginSinaConfig getLoginSinaConfig(Context context) {
        // Returns null when the context is null, when nothing is stored (Gson yields null for the
        // empty default), or when parsing throws, because the exception is swallowed.
        LoginSinaConfig setting = null;
        if (context != null) {
            try {
                SharedPreferences preferences = PreferenceUtil.getPreferences(
                        context, 0);
                String json = preferences.getString(KEY_LOGIN_CONFIG_SINA, "");
                log.debug("getSinaConfig get json:" + json);
                Gson gson = new Gson();
                setting = gson.fromJson(json, LoginSinaConfig.class);
            } catch (Exception e) {
            }
        }
        return setting;
    }

    /**
     * 保存QQ信息
     */
    public static void saveLoginQQConfig(Context context,
                                         LoginQQConfig setting) {
        // A failed save is silent because exceptions are swallowed; Gson writes a null config as
        // the text null, which reads back as null.
        if (context != null) {
            try {
                Editor ed = PreferenceUtil.getEditor(context, 0);
                Gson gs = new Gson();
                String json = gs.toJson(setting);
                log.debug("saveQQConfig to json:" + json);
                ed.putString(KEY_LOGIN_CONFIG_TENCENT, json);
                ed.commit();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Has the same null cases as getLoginSinaConfig.
     */
    public static LoginQQConfig getLoginQQConfig(Context context) {
        LoginQQConfig setting = null;
        if (context != null) {
            try {
                SharedPreferences preferences = PreferenceUtil.getPreferences(
                        context, 0);
                String json = preferences.getString(KEY_LOGIN_CONFIG_TENCENT,
                        "");
                log.debug("getQQConfig get json:" + json);
                Gson gson = new Gson();
                setting = gson.fromJson(json, LoginQQConfig.class);
            } catch (Exception e) {
            }
        }
        return setting;
    }

    public static void saveLoginIMEIConfig(Context context,
                                           LoginIMEIConfig setting) {
        if (context != null) {
            try {
                Editor ed = PreferenceUtil.getEditor(context, 0);
                Gson gs = new Gson();
                String json = gs.toJson(setting);
                // the config holds the password, so its json is not logged
                log.debug("saveLoginIMEIConfig");
                ed.putString(KEY_LOGIN_CONFIG_IMEI, json);
                ed.commit();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns null when nothing is stored, so updateIMEIInfo and savePwd change nothing until an
     * IMEI config has been saved.
     */
    public static LoginIMEIConfig getLoginIMEIConfig(Context context) {
        LoginIMEIConfig setting = null;
        if (context != null) {
            try {
                SharedPreferences preferences = PreferenceUtil.getPreferences(
                        context, 0);
                String json = preferences.getString(KEY_LOGIN_CONFIG_IMEI, "");
                // the config holds the password, so its json is not logged
                log.debug("getLoginIMEIConfig");
                Gson gson = new Gson();
                setting = gson.fromJson(json, LoginIMEIConfig.class);
            } catch (Exception e) {
            }
        }
        return setting;
    }

    /**
     * Stored in the device-wide store like the other login configs; exceptions are swallowed.
     */
    public static void saveLoginMlConfig(Context context, LoginMlConfig setting) {
        if (context != null) {
            try {
                Editor ed = PreferenceUtil.getEditor(context, 0);
                Gson gs = new Gson();
                String json = gs.toJson(setting);
                log.debug("saveMLIDConfig to json:" + json);
                ed.putString(KEY_LOGIN_CONFIG_MLID, json);
                ed.commit();
            } catch (Exception e) {
            }
        }
    }

    public static LoginMlConfig getLoginMlConfig(Context context) {
        LoginMlConfig setting = null;
        if (context != null) {
            try {
                SharedPreferences preferences = PreferenceUtil.getPreferences(
                        context, 0);
                String json = preferences.getString(KEY_LOGIN_CONFIG_MLID, "");
                log.debug("getMLIDConfig get json:" + json);
                Gson gson = new Gson();
                setting = gson.fromJson(json, LoginMlConfig.class);
            } catch (Exception e) {
            }
        }
        return setting;

    }

    /**
     * Returns the cached uid when it is positive; otherwise reads the stored uid and caches it.
     * For example, a stored 0 returns 0 and the next call reads storage again, while a stored 1234
     * is cached and later calls skip storage.
     */
    public static int getLoginUid(Context context) {
        if (cachedUid > 0) {
            return cachedUid;
        }
        if (context != null) {
            cachedUid = readLoginUid(context);
        }
        return cachedUid;
    }

    /**
     * Writes any uid, including 0, but caches only positive ones. Saving 0 after 1234 therefore
     * leaves getLoginUid returning 1234 until clearCache.
     */
    public static void saveLoginUid(Context context, int uid) {
        if (context != null) {
            if (uid > 0) {
                cachedUid = uid;
            }
            Editor ed = PreferenceUtil.getEditor(context, 0);
            ed.putInt(KEY_LOGIN_UID, uid);
            ed.commit();
        }
    }

    /**
     * Reads storage directly and bypasses the cache; returns 0 when nothing is stored or the
     * context is null.
     */
    public static int readLoginUid(Context context) {
        int ret = 0;
        if (context != null) {
            SharedPreferences preferences = PreferenceUtil.getPreferences(
                    context, 0);
            ret = preferences.getInt(KEY_LOGIN_UID, ret);
        }
        return ret;
    }

    /**
     * saveMyUserBeen compares this value with LoginType.imei to decide whether to update the IMEI
     * config.
     */
    public static void saveLoginType(Context context, int platType) {
        if (context != null) {
            Editor ed = PreferenceUtil.getEditor(context, 0);
            ed.putInt(KEY_LOGIN_TYPE, platType);
            ed.commit();
        }
    }

    public static int getLoginType(Context context) {
        int ret = 0;
        if (context != null) {
            SharedPreferences preferences = PreferenceUtil.getPreferences(
                    context, 0);
            ret = preferences.getInt(KEY_LOGIN_TYPE, ret);
        }
        return ret;
    }

    /**
     * The value is widened to int because SharedPreferences has no short type.
     */
    public static void savePlatform(Context context, short platform) {
        if (context != null) {
            Editor ed = PreferenceUtil.getEditor(context, 0);
            ed.putInt(KEY_PLAFORM, platform).commit();
        }
    }

    public static short getPlatform(Context context) {
        short ret = 0;
        if (context != null) {
            SharedPreferences preferences = PreferenceUtil.getPreferences(
                    context, 0);
            // Narrowed back to short; any value written by savePlatform fits.
            ret = (short) preferences.getInt(KEY_PLAFORM, ret);
        }
        return ret;
    }

    /**
     * VIP means the profile's overdays count is positive; returns false when no profile can be
     * loaded.
     */
    public static boolean isVip(Context context){
        boolean ret=false;

        UserBeen myBeen = getMyUserBeen(context);
        if( myBeen!=null ) {
            if (myBeen.getOverdays() > 0) {
                log.debug("VIP Overdays:" + myBeen.getOverdays());
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Applies the same check to the super VIP day count.
     */
    public static boolean isSuperVip(Context context){
        boolean ret=false;
        UserBeen myBeen = getMyUserBeen(context);
        if( myBeen!=null ) {
            if (myBeen.getSvipoverdays() > 0) {
                log.debug("superVIP Overdays:" + myBeen.getSvipoverdays());
                ret = true;
            }
        }
        return ret;
    }
    public static void saveMyUserBeen(Context context, UserBeen user) {
        // Ignores a null context, a null user or a uid of 0, so the cache and store only receive a
        // profile with a non-zero uid.
        if (context != null && user != null && user.getUid() != 0) {

            cachedUser = user;
            log.debug("saveMyUserBeen:" + user.toString());

            // Written under the current login uid, which getMyUserBeen also uses to read it back.
            Editor ed = PreferenceUtil.getEditor(context, getLoginUid(context));
            Gson gson = new Gson();
            ed.putString(KEY_MY_USER_BEEN, gson.toJson(user));
            ed.commit();

            // For IMEI logins this copies nick, photo local uri and sex into the stored IMEI
            // config, but only when the profile has a photo, because the uri is read from that
            // photo.
            if (getLoginType(context) == LoginType.imei) {
                if(user.getPhoto() != null) {
                    updateIMEIInfo(context, user.getMlId(), user.getNick(),
                            user.getPhoto().localuri, user.getSex());
                }
            }
            // This only turns the chat flag on; a profile with 0 overdays leaves the flag
            // unchanged.
            if(user.getOverdays() > 0)
                ChatActivity.chatEnabled = true;
        }
    }

    /**
     * Changes the stored IMEI config only when its MlId equals id, and then also sets autoLogin.
     * With no stored config or a different id, nothing changes. It returns true in every case.
     */
    public static boolean updateIMEIInfo(Context context,String id,String nick,
                                         String headurl,short sex){
        log.debug("updateIMEIinfo1");
        LoginIMEIConfig sc = getLoginIMEIConfig(context);
        if (sc != null) {
            log.debug("updateIMEIinfo2");
            log.debug("updateIMEIinfo:"+sc.getMlId());
            log.debug("updateIMEIinfo:"+id);
            if (sc.getMlId().equals(id)) {
                log.debug("updateIMEIinfo3");
                sc.setHeadurl(headurl);
                sc.setNick(nick);
                sc.setSex(sex);
                sc.setAutoLogin(true);
                saveLoginIMEIConfig(context, sc);
            }
        }
        return true;
    }

    /**
     * 保存密码
     */
    public static boolean savePwd(Context context,String pwd) {
        // Replaces only the password of an existing IMEI config; without a stored config nothing
        // is written, and true is returned either way.
        LoginIMEIConfig sc  = getLoginIMEIConfig(context);
        if (sc != null) {
            sc.setPwd(pwd);
            saveLoginIMEIConfig(context, sc);
        }
        return true;
    }

    public static void saveReportActivate(Context context, boolean activate) {
        if (context != null) {
            Editor ed = PreferenceUtil.getEditor(context, 0);
            ed.putBoolean(KEY_REPORT_ACTIVATE, activate).commit();
        }
    }

    public static boolean isReportActivate(Context context) {
        if (context != null) {
            SharedPreferences preferences = PreferenceUtil.getPreferences(
                    context, 0);
            return preferences.getBoolean(KEY_REPORT_ACTIVATE, false);
        }
        return false;
    }

    /**
     * Stored under the current login uid, so each account keeps its own value.
     */
    public static void saveReportRegist(Context context, boolean activate) {
        if (context != null) {
            Editor ed = PreferenceUtil.getEditor(context, getLoginUid(context));
            ed.putBoolean(KEY_REPORT_REGIST, activate).commit();
        }
    }

    public static boolean isReportRegist(Context context) {
        if (context != null) {
            SharedPreferences preferences = PreferenceUtil.getPreferences(
                    context, getLoginUid(context));
            return preferences.getBoolean(KEY_REPORT_REGIST, false);
        }
        return false;
    }


    /**
     * 判断是否有上传头像
     *
     * @return boolean
     */
    public static boolean hasMyAvatar(Context context) {
        // Returns false when there is no profile, no photo or an empty local uri; otherwise
        // returns true unless the status is 1. For example, status 0 or 2 gives true and status 1
        // gives false.
        UserBeen myUserBeen = getMyUserBeen(context);
        if (myUserBeen == null || myUserBeen.getPhoto() == null
                || TextUtils.isEmpty(myUserBeen.getPhoto().getLocaluri())) {
            return false;
        }

        log.debug("my head avatar:" + myUserBeen.getPhoto().getLocaluri());

        // 状态不为1即审核通过,审核通过返回true
        if (myUserBeen.getPhoto().getStatus() != 1) {
            log.debug("my head avatar return true");
            return true;
        }
        return false;
    }

    /**
     * 0 审核通过 1审核中 2无头像
     *
     * @return int
     */
    public static int getAvatarState(Context context) {
        // Applies the same rules as hasMyAvatar as codes: a missing photo or empty uri gives 2,
        // status 1 gives 1, and any other status gives 0.
        UserBeen myUserBeen = getMyUserBeen(context);
        if (myUserBeen == null || myUserBeen.getPhoto() == null
                || TextUtils.isEmpty(myUserBeen.getPhoto().getLocaluri())) {
            return 2;
        }

        log.debug("my head avatar:" + myUserBeen.getPhoto().getLocaluri());

        // 状态不为1即审核通过,审核通过返回0
        if (myUserBeen.getPhoto().getStatus() != 1) {
            log.debug("my head avatar return true");
            return 0;
        }
        return 1;
    }

    public static UserBeen getMyUserBeen(Context context) {
        // Reloads from the store when the cache is empty or holds uid 0. With no stored JSON, Gson
        // returns null, so the method returns null and reads storage again on the next call.
        if (cachedUser == null || cachedUser.getUid() == 0) {
            if (context == null) {
                log.debug("getMyUserBeen error");
                return null;
            }

            SharedPreferences preferences = PreferenceUtil.getPreferences(
                    context, getLoginUid(context));
            String beenJson = preferences.getString(KEY_MY_USER_BEEN, "");

            Gson gson = new Gson();
            cachedUser = gson.fromJson(beenJson, UserBeen.class);
        }
        return cachedUser;
    }

    /**
     * Stored under the login uid; a null condition is written as the text null and reads back as
     * null.
     */
    public static void saveFilterCondition(Context context,
                                           FilterCondition condition) {
        if (context != null) {
            Editor ed = PreferenceUtil.getEditor(context, getLoginUid(context));
            Gson gs = new Gson();
            String json = gs.toJson(condition);
            log.debug("saveFilterCondition to json:" + json);
            ed.putString(KEY_FILTER_CONDITION, json);
            ed.commit();
        }
    }

    /**
     * Returns null when nothing is stored or the context is null; unlike the login config getters,
     * a parse error here is not caught and propagates.
     */
    public static FilterCondition getFilterCondition(Context context) {
        FilterCondition setting = null;
        if (context != null) {
            SharedPreferences preferences = PreferenceUtil.getPreferences(
                    context, getLoginUid(context));
            String json = preferences.getString(KEY_FILTER_CONDITION, "");
            log.debug("getFilterCondition get json:" + json);
            Gson gson = new Gson();
            setting = gson.fromJson(json, FilterCondition.class);
        }
        return setting;
    }

    /**
     * Stored under the login uid, like its getter.
     */
    public static void saveXmppLoginConfig(Context context,
                                           XmppLoginConfig setting) {
        if (context != null) {
            Editor ed = PreferenceUtil.getEditor(context, getLoginUid(context));
            Gson gs = new Gson();
            String json = gs.toJson(setting);
            log.debug("saveXmppLoginConfig to json:" + json);
            ed.putString(KEY_XMPP_LOGIN_CONFIG, json);
            ed.commit();
        }
    }

    public static XmppLoginConfig getXmppLoginConfig(Context context) {
        XmppLoginConfig setting = null;
        if (context != null) {
            SharedPreferences preferences = PreferenceUtil.getPreferences(
                    context, getLoginUid(context));
            String json = preferences.getString(KEY_XMPP_LOGIN_CONFIG, "");
            log.debug("getXmppLoginConfig get json:" + json);
            Gson gson = new Gson();
            setting = gson.fromJson(json, XmppLoginConfig.class);

        }
        return setting;
    }

    /**
     * Ignores a null setting and updates the cache before writing.
     */
    public static void saveSetting(Context context, Setting setting) {
        if (context != null && setting != null) {
            cachedSetting = setting;

            Editor ed = PreferenceUtil.getEditor(context, getLoginUid(context));
            Gson gs = new Gson();
            String json = gs.toJson(setting);
            log.debug("saveSetting to json:" + json);
            ed.putString(KEY_SETTING, json);
            ed.commit();
        }
    }

    /**
     * Loads once and caches the result. When nothing is stored, a default Setting is created and
     * saved, so the first load with a context never returns null.
     */
    public static Setting getSetting(Context context) {
        if (cachedSetting == null) {
            if (context == null) {
                return null;
            }

            SharedPreferences preferences = PreferenceUtil.getPreferences(
                    context, getLoginUid(context));
            String json = preferences.getString(KEY_SETTING, "");
            log.debug("getSetting get json:" + json);
            Gson gson = new Gson();
            cachedSetting = gson.fromJson(json, Setting.class);

            if (cachedSetting == null) {
                //if have'nt, put default to it.
                cachedSetting = new Setting();
                // saveSetting assigns the same object to cachedSetting again before writing it.
                saveSetting(context, cachedSetting);
            }
        }

        return cachedSetting;
    }

    public static void saveOrderId(Context context, String orderId) {
        if (context != null) {
            Editor ed = PreferenceUtil.getEditor(context, getLoginUid(context));
            ed.putString(KEY_ORDER_ID, orderId).commit();
        }
    }

    /**
     * Returns an empty string when no order id is stored, but null when there is no context.
     */
    public static String getOrderId(Context context) {
        if (context != null) {
            SharedPreferences preferences = PreferenceUtil.getPreferences(
                    context, getLoginUid(context));
            return preferences.getString(KEY_ORDER_ID, "");
        }
        return null;
    }

    public static void saveLoginTime(Context context, long time) {
        if (context != null) {
            Editor ed = PreferenceUtil.getEditor(context, getLoginUid(context));
            ed.putLong(KEY_LOGIN_TIME, time).commit();
        }
    }

    /**
     * Returns 0 when no login time is stored or there is no context.
     */
    public static long getLastLoginTime(Context context) {
        if (context != null) {
            SharedPreferences preferences = PreferenceUtil.getPreferences(
                    context, getLoginUid(context));
            return preferences.getLong(KEY_LOGIN_TIME, 0);
        }
        return 0;
    }

    public static void saveAutoReplyMsgId(Context context, int msgId) {
        if (context != null) {
            Editor ed = PreferenceUtil.getEditor(context, getLoginUid(context));
            ed.putInt(KEY_AUTO_REPLY_MSG_ID, msgId).commit();
        }
    }

    /**
     * Defaults to 1 when nothing is stored, but returns 0 when there is no context.
     */
    public static int getAutoReplyMsgId(Context context) {
        if (context != null) {
            SharedPreferences preferences = PreferenceUtil.getPreferences(
                    context, getLoginUid(context));
            return preferences.getInt(KEY_AUTO_REPLY_MSG_ID, 1);
        }
        return 0;
    }

    /**
     * Unlike the per-user times, this value is read and written with 0, so it is shared by all
     * accounts on the device.
     */
    public static long getLastMassGreetingTime(Context context) {
        if (context != null) {
            SharedPreferences preferences = PreferenceUtil.getPreferences(
                    context, 0);
            return preferences.getLong(KEY_LAST_GREETING_TIME, 0);
        }
        return 0;
    }

    public static void saveLastMassGreetingTime(Context context, long time) {
        if (context != null) {
            Editor ed = PreferenceUtil.getEditor(context, 0);
            ed.putLong(KEY_LAST_GREETING_TIME, time).commit();
        }
    }

    /**
     * Returns the stored IMEI unless it is empty or ends with "null"; in that case the device id
     * from ScreenUtil replaces it and is saved if non-empty. If the device id is empty as well,
     * that value is returned and nothing is saved.
     */
    public static String getImei(Context context) {
        String imei = null;
        if (context != null) {
            SharedPreferences preferences = PreferenceUtil.getPreferences(
                    context, 0);
            imei = preferences.getString(KEY_IMEI, null);
            if (TextUtils.isEmpty(imei) || imei.endsWith("null")) {
                imei = ScreenUtil.getDeviceId(context);
                if (!TextUtils.isEmpty(imei)) {
                    saveImei(context, imei);
                }
            }
        }
        return imei;
    }

    public static void saveImei(Context context, String imei) {
        if (context != null) {
            Editor ed = PreferenceUtil.getEditor(context, 0);
            ed.putString(KEY_IMEI, imei).commit();
        }
    }

    public static void saveAutoReplyCustomMsg(Context context, String msg) {

        if (context != null) {
            Editor ed = PreferenceUtil.getEditor(context, getLoginUid(context));
            ed.putString(KEY_AUTO_REPLY_CUSTOM_MSG, msg).commit();
        }
    }

    /**
     * Returns null when no custom message is stored or there is no context.
     */
    public static String getAutoReplyCustomMsg(Context context) {
        String msg = null;
        if (context != null) {
            SharedPreferences sp = PreferenceUtil.getPreferences(context,
                    getLoginUid(context));
            msg = sp.getString(KEY_AUTO_REPLY_CUSTOM_MSG, null);
        }
        return msg;
    }

    /**
     * Resets only the in-memory caches; stored values remain, so later getters reload them for
     * whatever login uid is stored at that point.
     */
    public static void clearCache(Context context) {
        cachedUid = 0;
        cachedUser = null;
        cachedSetting = null;


    }

}
