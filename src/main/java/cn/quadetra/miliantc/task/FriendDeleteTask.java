/*
 * Background task that deletes the messages first and the friend row second, with no transaction.
 * A failure in between leaves the friend row without its messages.
 */
package cn.quadetra.miliantc.task;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.database.DatabaseHelper;
import cn.quadetra.miliantc.xmpp.MessageParser;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

/**
 * Deletes the friend row of uid and the messages of that conversation.
 */
public class FriendDeleteTask extends BaseTask {

    public FriendDeleteTask(Context context, Object unused, TaskPostListener<?> listener, int requestCode) {
        super(context, unused, listener, requestCode);
    }

    public void delete(int uid) {
        start(uid);
    }

    @Override
    TaskResult<?> work(Object... params) {
        int uid = (Integer) params[0];
        SQLiteDatabase db = DatabaseHelper.getInstance(context).db;
        // The deleted-row counts are not checked, so a uid with nothing stored still ends with
        // code 1; only an exception gives code 2.
        db.delete("msg", "mid =?", new String[] { MessageParser.buildMid(AppStore.getLoginUid(context), uid) });
        db.delete("friend", "uid =?", new String[] { String.valueOf(uid) });
        return result(true, null);
    }
}
