/*
 * Announces app events to receivers as broadcasts, all through send, which tags each intent with
 * its BroadcastActions action and an integer TYPE. Some methods change local state before
 * broadcasting: setPayStatus sets the static ChatActivity.chatEnabled and updateHiStatus writes
 * the friend table first, so a receiver reacting to the broadcast already sees the new value.
 * clearPayStatus changes the flag without any broadcast.
 */
package cn.quadetra.miliantc.log;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import cn.quadetra.miliantc.ChatActivity;
import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.data.MlMsg;
import cn.quadetra.miliantc.database.DatabaseHelper;
import cn.quadetra.miliantc.logintype.BroadcastActions;

import com.google.gson.Gson;

/**
 * Sends the broadcasts that app.ActivityBroadcastReceiver reads (extra TYPE: 1 new message, 2 pay
 * success, 3 unread cleared, 4 hi status, 5 friend deleted, 6 own info changed), with the local
 * state that goes with them.
 */
public class ActivityHelper {

    public static final int CAPTURE_FACE = 1, CAPTURE_FACE_DCIMI = 2;

    /**
     * A null context, such as a detached fragment's activity, drops the event silently; the intent
     * passed in is itself given the action and TYPE.
     */
    static void send(Context context, String action, int type, Intent intent) {
        if (context != null) {
            context.sendBroadcast(intent.setAction(action).putExtra("TYPE", type));
        }
    }

    public static void notifyNewMessage(Context context, MlMsg msg, int fid, int unread) {
        // The message travels as Gson JSON text under MLMSG, so the receiver has to parse it back
        // into an MlMsg.
        send(context, BroadcastActions.broadcastMsgNew, 1, new Intent().putExtra("FID", fid)
                .putExtra("UNREAD_COUNT", unread).putExtra("MLMSG", new Gson().toJson(msg)));
    }

    public static void notifyPaySuccess(Context context, boolean payVip) {
        send(context, BroadcastActions.broadcastPaySuccess, 2, new Intent().putExtra("PAY_VIP", payVip));
    }

    /**
     * The status is broadcast whether true or false, as type 2 with PAY_VIP equal to status.
     */
    public static void setPayStatus(Context context, boolean status) {
        ChatActivity.chatEnabled = status;
        notifyPaySuccess(context, status);
    }

    public static void clearPayStatus(Context context) {
        ChatActivity.chatEnabled = false;
    }

    public static void clearUnread(Context context, int fid) {
        send(context, BroadcastActions.broadcastClearMsgUnread, 3, new Intent().putExtra("FID", fid));
    }

    /**
     * Stores kind as the hi status of uid's friend row and tells the hi list.
     */
    public static void updateHiStatus(Context context, int uid, int kind) {
        ContentValues values = new ContentValues();
        values.put("histatus", kind);
        // Rows are matched on uid only; if no friend row has that uid nothing is written, but the
        // type 4 broadcast is still sent.
        DatabaseHelper.getInstance(context).db.update("friend", values, "uid =?", new String[] { String.valueOf(uid) });
        send(context, BroadcastActions.broadcastUpdateHiStatus, 4, new Intent().putExtra("FID", uid).putExtra("STATUS", kind));
    }

    public static void insertVisit(Activity activity, int uid, int kind) {
        updateHiStatus(activity, uid, kind);
    }

    public static void removeFriend(Context context, int uid) {
        send(context, BroadcastActions.broadcastFriendDele, 5, new Intent().putExtra("FID", uid));
    }

    public static void notifyMineInfoUpdated(Activity activity) {
        send(activity, BroadcastActions.broadcastUpdateMineInfo, 6, new Intent());
    }

    public static void reloadUserInfo(Activity activity) {
        // Activities that are not ActivitySupport get no reload; runUserInfoTask receives null.
        if (activity instanceof ActivitySupport) {
            ((ActivitySupport) activity).runUserInfoTask(null);
        }
    }
}
