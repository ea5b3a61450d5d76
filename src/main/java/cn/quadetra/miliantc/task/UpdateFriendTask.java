package cn.quadetra.miliantc.task;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.quadetra.miliantc.data.MlMsg;
import cn.quadetra.miliantc.database.MlMsgDao;
import cn.quadetra.miliantc.database.DatabaseHelper;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

/**
 * Puts a sent or received message into the friend row of fid as its last message, with the
 * conversation's unread count, which is also the result. A new row gets the friend's profile
 * from the server.
 */
public class UpdateFriendTask extends BaseTask {

    public UpdateFriendTask(Context context, Object unused, TaskPostListener<?> listener, int requestCode) {
        super(context, unused, listener, requestCode);
    }

    public void update(int fid, MlMsg msg, boolean isSend) {
        start(fid, msg, isSend);
    }

    @Override
    TaskResult<?> work(Object... params) {
        int fid = (Integer) params[0];
        MlMsg msg = (MlMsg) params[1];
        boolean isSend = (Boolean) params[2];
        int unread = MlMsgDao.countUnread(context, msg.getMid());
        ContentValues values = new ContentValues();
        values.put("msgcontent", msg.getContent());
        values.put("msgtype", msg.getMsgtype());
        values.put("msgisread", msg.getIsread());
        values.put("msgtime", msg.getTimestamp());
        values.put("msgunreadcount", unread);
        values.put("hasmsg", unread > 0 ? 1 : 0);
        if (!isSend && msg.getMsgtype() >= 2 && msg.getMsgtype() <= 4) {
            values.put("hashi", 1);
        }
        SQLiteDatabase db = DatabaseHelper.getInstance(context).db;
        if (db.update("friend", values, "uid =?", new String[] { String.valueOf(fid) }) == 0) {
            values.put("uid", fid);
            // the row is written whole, with the friend's profile: a list read meanwhile finds no row rather than one without a name
            try {
                ContentValues profile = UserInfoFetcher.profile(context, fid, null);
                if (profile != null) {
                    values.putAll(profile);
                }
            } catch (Exception e) {
                log.debug("profile of " + fid + " not loaded: " + e);
            }
            if (db.update("friend", values, "uid =?", new String[] { String.valueOf(fid) }) == 0 && db.insert("friend", null, values) < 0) {
                return result(false, unread);
            }
        }
        return result(true, unread);
    }
}
