/*
 * Background task whose three steps run in order with no transaction. An exception in a later step
 * leaves the earlier steps done, for example messages marked read while the friend row still
 * counts them as unread.
 */
package cn.quadetra.miliantc.task;

import android.content.ContentValues;
import android.content.Context;

import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.database.MlMsgDao;
import cn.quadetra.miliantc.database.DatabaseHelper;
import cn.quadetra.miliantc.log.ActivityHelper;
import cn.quadetra.miliantc.xmpp.MessageParser;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

/**
 * Marks the conversation with uid as read, zeroes the friend row's unread count and tells the
 * open screens; the result is the uid.
 */
public class ActionRequest extends BaseTask {

    public ActionRequest(Context context, Object unused, TaskPostListener<?> listener, int requestCode) {
        super(context, unused, listener, requestCode);
    }

    public void request(int uid) {
        start(uid);
    }

    @Override
    TaskResult<?> work(Object... params) {
        // The uid arrives boxed from request. A value of another type fails the cast, and BaseTask
        // reports code 2.
        int uid = (Integer) params[0];
        MlMsgDao.markRead(context, MessageParser.buildMid(AppStore.getLoginUid(context), uid));
        ContentValues values = new ContentValues();
        values.put("msgunreadcount", 0);
        values.put("hasmsg", 0);
        // A uid with no friend row updates nothing, and the result is still code 1.
        DatabaseHelper.getInstance(context).db.update("friend", values, "uid =?", new String[] { String.valueOf(uid) });
        ActivityHelper.clearUnread(context, uid);
        return result(true, uid);
    }
}
