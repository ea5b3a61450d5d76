/*
 * Posts message notifications according to the user's message-notice and sound-notice settings.
 * sendNotification vibrates and then posts a notification showing the MlMsg's content.
 * sendTypedNotification only vibrates when the app is in the foreground and otherwise posts a
 * notification with fixed text. Both build through newBuilder, which registers the "msg" channel
 * first, and both post with id 1, so a newer notification replaces the one shown. Tapping opens
 * Main as single-top, with type 12345 and the message type passed as extras.
 */
package cn.quadetra.miliantc.app;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;

import java.util.List;

import cn.quadetra.miliantc.Main;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.data.MlMsg;
import cn.quadetra.miliantc.data.Setting;
import cn.quadetra.miliantc.log.Logger;

public class NotificationHelper {

    static Logger log = Logger.getLogger(NotificationHelper.class);

    public static void sendNotification(Context context, MlMsg mlMsg) {
        Setting setting = AppStore.getSetting(context);
        // A null Setting counts as notices on; only an explicit false suppresses the notification.
        // This check runs before the null check on mlMsg.
        if (setting != null && !setting.isMsgNotice()) {
            log.debug("user close msg notice");
            return;
        }
        if (mlMsg == null) {
            log.debug("mlMsg is null");
            return;
        }
        log.debug("sendNotification xmpptype=" + mlMsg.getXmppType());
        log.debug("sendNotification type=" + mlMsg.getMsgtype());

        //震动一下
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The timings are in milliseconds: wait 100, vibrate 10, wait 100, vibrate 150. A repeat
        // index of -1 plays the pattern once.
        long[] pattern = {100, 10, 100, 150}; // OFF/ON/OFF/ON...
        vibrator.vibrate(pattern, -1);

        log.debug("app is running , cancel notication");

        String title = context.getString(R.string.app_name);
        String content = "您有一条新的消息";
        // Empty or null content falls back to the generic new-message text.
        if (!TextUtils.isEmpty(mlMsg.getContent())){
            content = mlMsg.getContent();
        }

        Intent intent = new Intent(context, Main.class);
        intent.putExtra("type",12345);
        intent.putExtra("msgType",mlMsg.getMsgtype());
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so a tap opens Main with the most recent msgType.
        PendingIntent pit = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        Notification notification = newBuilder(context).setContentTitle(title).setContentText(content).setContentIntent(pit).build();
        // defaults is assigned here rather than OR'ed, which resets whatever the builder set; the
        // sound and vibrate flags are OR'ed in afterwards.
        notification.defaults = Notification.DEFAULT_LIGHTS;

        // A null Setting means sound on. When sound is off, the notification's sound is cleared
        // explicitly.
        if (setting == null || setting.isSoundNotice()){
            notification.defaults = notification.defaults | Notification.DEFAULT_SOUND;
        }else {
            notification.sound = null;

        }


        notification.defaults = notification.defaults |  Notification.DEFAULT_VIBRATE;//设置默认震动


        // FLAG_AUTO_CANCEL removes the notification once the user taps it.
        notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;//设置这个标志当用户单击面板就可以让通知将自动取消
        notification.icon = R.drawable.ic_logo_x80;
        notification.tickerText = title + ":" + content;


        (
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)
        ).notify(1, notification);
    }

    /**
     * App类型的通知
     */
    public static void sendTypedNotification(Context context, String content,int msgType) {
        Setting setting = AppStore.getSetting(context);
        if (setting != null && !setting.isMsgNotice()) {
            log.debug("user close msg notice");
            return;
        }
        // In the foreground the user gets only a short vibration through VibratorHelper, and no
        // notification is posted.
        if(isAppInForeground(context)){
            long[] pattern = {100, 10, 100, 150}; // OFF/ON/OFF/ON...
            VibratorHelper.vibrate(context,pattern, -1);
            log.debug("app is running , cancel notication");
            return;
        }

        String title = context.getString(R.string.app_name);

        Intent intent = new Intent(context, Main.class);
        intent.putExtra("type",12345);
        intent.putExtra("msgType",msgType);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pit = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        Notification notification = newBuilder(context).setContentTitle(title).setContentText("您有一条新的消息").setContentIntent(pit).build();
        notification.defaults = Notification.DEFAULT_LIGHTS;

        if (setting == null || setting.isSoundNotice()){
            notification.defaults = notification.defaults | Notification.DEFAULT_SOUND;
        }else {
            notification.sound = null;

        }


        notification.defaults = notification.defaults |  Notification.DEFAULT_VIBRATE;//设置默认震动
        notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;//设置这个标志当用户单击面板就可以让通知将自动取消
        notification.icon = R.drawable.ic_logo_x80;
        notification.tickerText = title + ":您有一条新的消息";
        (
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)
        ).notify(1, notification);
    }

    /**
     * Creating a channel whose id already exists updates it instead of adding a second one, so
     * calling this before every post keeps a single "msg" channel.
     */
    static Notification.Builder newBuilder(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                new NotificationChannel("msg", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        return new Notification.Builder(context, "msg");
    }

    /**
     * Checks only the top activity of the first running task and returns true when its package
     * equals this app's. Any exception, including an empty task list on get(0), returns false, so
     * the caller goes on to post a notification.
     */
    public static boolean isAppInForeground(Context context){
        try {
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // get the info from the currently running task
            List<ActivityManager.RunningTaskInfo> taskInfo = am
                    .getRunningTasks(1);

            String componentInfo  = taskInfo.get(0).topActivity.getPackageName();
            // 判断正在运行的activity是否是自己的activity
            if (componentInfo!=null && componentInfo.equals(context.getPackageName())) {
                log.debug("app还在前台运行");
                return true;
            } else {
                log.debug("app不在前台运行");
                return false;
            }
        }catch(Exception e){
            log.debug("Exception");
            return false;
        }
    }

    /**
     * Cancels every notification this app posted, including the shared id 1.
     */
    public static void cancelAllNotifications(Context context){
        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

}
