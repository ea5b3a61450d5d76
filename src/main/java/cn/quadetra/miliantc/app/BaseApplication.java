/*
 * Application subclass that loads the native library, sets up global state in onCreate and keeps
 * the list of activities passed to addActivity, which ActivitySupport calls in onCreate. onCreate
 * reads the channel from the manifest and fills in the platform, version, device id, database
 * helper and image loader. getTopActivity returns the most recently added activity.
 * finishAllActivities, also run from onTerminate, finishes each activity in the list. Static
 * helpers wrap the default EventBus and build request tokens from a time and the native key.
 */
package cn.quadetra.miliantc.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.quadetra.miliantc.AppConfig;
import cn.quadetra.miliantc.database.DatabaseHelper;
import cn.quadetra.miliantc.log.AppVersionUtils;
import cn.quadetra.miliantc.log.Encoder;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ScreenUtil;
import cn.quadetra.miliantc.logintype.BroadcastActions;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class BaseApplication extends Application {

    /**
     * Set in onCreate; null before the application is created.
     */
    public static Context appContext;
    private final Logger logger = Logger.getLogger(BaseApplication.class);
    private List<Activity> activities = new LinkedList<>();
    public static String packageName = "cn.quadetra.miliantc";
    /**
     * These defaults are overwritten in onCreate with the values from the package.
     */
    public static String versionName = "2.2";
    public static int versionCode = 13;
    public static String channelId = "tc_milian";
    /**
     * Filled in onCreate from AppStore.getPlatform.
     */
    public static short platform;
    public static int appType = 0;
    public static int deviceFlag = 0;
    public static String deviceId = "";

    static {
        // Loaded when the class is first used, before any keyJNI call can run; if loading fails,
        // an UnsatisfiedLinkError is thrown.
        System.loadLibrary("milian-jni");
    }

    private static String cachedKey = null;

    /**
     * get key from jni with context
     */
    public static String getKey(Context context) {
        // Returns a fixed fallback string when there is no context or the application is not a
        // BaseApplication.
        if (null == context) {
            return "key";
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext instanceof BaseApplication) {
            BaseApplication BaseApplication = (BaseApplication) applicationContext;
            // The native method is called on every request; nothing is cached here.
            String keyJNI = BaseApplication.keyJNI(context);
            return keyJNI;
        }
        return "key";
    }

    public native String keyJNI(Context context);


    public static String buildToken(Context context, long currentTime) {
        // The token is Encoder.encode of the decimal time followed by the key; for a time of 1000
        // the input is "1000" plus the key.
        return Encoder.encode(("" + currentTime) + BaseApplication.getKey(context));
    }

    /**
     * Throws RuntimeException when the package info cannot be found or the name is missing.
     * Otherwise it returns toString of the value, so numeric meta-data comes back as text.
     */
    public static String readMetaData(Context context, final String name) {
        final PackageManager pm = context.getPackageManager();
        Object result = null;
        try {
            final ApplicationInfo app;
            app = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (app != null && app.metaData != null) {
                result = app.metaData.get(name);
            }
        } catch (final PackageManager.NameNotFoundException e) {
            throw new RuntimeException(
                    "Could not read the name in the manifest file.", e);
        }
        if (result == null) {
            throw new RuntimeException("The name '" + name
                    + "' is not defined in the manifest file's meta data.");
        }
        return result.toString();
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    public void onCreate() {
        deviceFlag = ScreenUtil.getDeviceFlag();
        super.onCreate();
        appType = AppConstants.APP_TYPE;
        AppConfig.packageName = getPackageName();
        appContext = getApplicationContext();
        // Throws at startup if the manifest has no UMENG_CHANNEL meta-data.
        channelId = readMetaData(appContext, "UMENG_CHANNEL");
        platform = AppStore.getPlatform(appContext);
        logger.log("channelId : " + channelId);
        logger.log("platform : " + platform);
        // Called only to create the database helper singleton early; the return value is not kept.
        DatabaseHelper.getInstance(appContext);

        versionName = AppVersionUtils.getVersionName(appContext);
        versionCode = AppVersionUtils.getVersionCode(appContext);
        logger.log("versionCode : " + versionCode);

        deviceId = ScreenUtil.getDeviceId();

        logger.log("Constant.BROADCAST_MSG_NEW:" + BroadcastActions.broadcastMsgNew);
        // Must run before any adapter calls ImageLoader.getInstance().displayImage, because the
        // library throws if it is used before init.
        initImageLoader();
    }

    public static void postEvent(Object obj) {
        EventBus.getDefault().post(obj);
    }

    public static void registerBus(Object obj) {
        // The check avoids registering the same subscriber twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(obj)) {
            EventBus.getDefault().register(obj);
        }
    }

    private void initImageLoader() {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(appContext);
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        // Keeps one decoded size per image URI in the memory cache.
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        // LIFO loads the newest requests first, so rows now on screen load before rows already
        // scrolled past.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoader.getInstance().init(config.build());
    }

    public static void unregisterBus(Object obj) {
        if (EventBus.getDefault().isRegistered(obj)) {
            EventBus.getDefault().unregister(obj);
        }
    }

    public Activity getTopActivity() {
        if (activities != null && activities.size() > 0) {
            try {
                // The last element is the most recently added activity; removeActivity can remove
                // entries from anywhere in the list.
                return activities.get(activities.size() - 1);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivities() {
        for (Activity a : activities) {
            // finish only schedules destruction, so the onDestroy removals happen after this loop
            // ends.
            a.finish();
        }
    }

    @Override
    public File getCacheDir() {
        // Prefers the external cache folder when it exists and is writable, and falls back to
        // internal storage otherwise.
        if (getExternalCacheDir() != null && getExternalCacheDir().canWrite()) {
            return getExternalCacheDir();
        } else {
            return super.getCacheDir();
        }
    }

    @Override
    public void onTerminate() {
        // The system does not call onTerminate on production devices; here it runs when logout
        // calls it directly.
        super.onTerminate();
        logger.log("onTerminate");
        DatabaseHelper.getInstance(getApplicationContext()).close();
        finishAllActivities();
    }
}
