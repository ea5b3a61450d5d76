/*
 * Wraps per-user SharedPreferences files; every method opens the private file for the given uid.
 */
package cn.quadetra.miliantc.logintype;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 对SharedPreferences进行封装
 *
 */
public class PreferenceUtil {

    /**
     * 根据uid获取用户偏好
     *
     */
    public static SharedPreferences.Editor getEditor(Context context,int uid) {
        return getPreferences(context,uid).edit();
    }

    public static void removeKey(Context context,int uid, String key) {
        // commit writes synchronously, so the removal is on disk when this returns.
        getEditor(context,uid).remove(key).commit();
    }

    public static SharedPreferences getPreferences(Context context,int uid) {
        // For uid 42 the file is milian.42.sp, so each uid keeps its own settings.
        return context.getSharedPreferences("milian." + uid + ".sp", Context.MODE_PRIVATE);
    }

    public static void clearAll(Context context,int uid) {
        // 多次用editor记得commit
        SharedPreferences.Editor editor = getEditor(context,uid);
        editor.clear().commit();
    }
}
