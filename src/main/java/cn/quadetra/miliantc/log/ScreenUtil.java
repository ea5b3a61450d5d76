package cn.quadetra.miliantc.log;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.quadetra.miliantc.app.BaseApplication;

/**
 * Screen size and device details. The telephony reads need READ_PHONE_STATE, which newer
 * systems no longer grant to apps, so each read is guarded and gives null on failure.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The system's API level (Build.VERSION.SDK_INT).
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Read before the application has a context, so it depends on nothing but the platform: 1, the
     * Android device type that the reports and request heads also send.
     */
    public static int getDeviceFlag() {
        return 1;
    }

    public static String getDeviceId() {
        return getDeviceId(BaseApplication.appContext);
    }

    /**
     * The IMEI where the system still hands it out, else the ANDROID_ID of Settings.Secure.
     */
    public static String getDeviceId(Context context) {
        String id = null;
        try {
            id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id;
    }

    public static String getImei(Context context) {
        return getDeviceId(context);
    }

    public static String getImsi(Context context) {
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getMobile() {
        return Build.MODEL;
    }

    public static String getOs() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Screen size in pixels as "width*height", e.g. "1080*1920".
     */
    public static String getScreenInfo(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }
}
