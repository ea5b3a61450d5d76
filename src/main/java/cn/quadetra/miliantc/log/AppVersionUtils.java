/*
 * Reads the app's own PackageInfo from the PackageManager, with no extra flags, and returns its
 * versionName or its int versionCode.
 */
package cn.quadetra.miliantc.log;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.quadetra.miliantc.app.BaseApplication;

/**
 * The installed package's version. If the package can't be read, BaseApplication's defaults are
 * returned.
 */
public class AppVersionUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only when the system can't find this package; other exceptions, such as
            // those from a null context, still propagate.
            return BaseApplication.versionName;
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return BaseApplication.versionCode;
        }
    }
}
