package cn.quadetra.miliantc.task;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.database.DatabaseHelper;
import cn.quadetra.miliantc.logintype.HeadBuilder;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

import org.apache.thrift.TException;

/**
 * Writes a user's nick, avatar and sex into the friend row of uid, loading the user from the
 * server when none is given; insert also adds the row when there is none. The result is the uid.
 */
public class UserInfoFetcher extends BaseTask {

    public UserInfoFetcher(Context context, Object unused, TaskPostListener<?> listener, int requestCode) {
        super(context, unused, listener, requestCode);
    }

    public void fetch(int uid, UserBeen user, boolean insert) {
        start(uid, user, insert);
    }

    @Override
    TaskResult<?> work(Object... params) throws TException {
        int uid = (Integer) params[0];
        return result(saveUser(context, uid, (UserBeen) params[1], (Boolean) params[2]), uid);
    }

    /** The friend row's nick, avatar and sex of the user, loaded from the server when null; null for an unknown user. */
    static ContentValues profile(Context context, int uid, UserBeen user) throws TException {
        if (user == null) {
            user = TClient.getClient().getUserinfo(HeadBuilder.buildCurrentUserHead(context), uid);
        }
        if (user == null || user.getUid() <= 0) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("nick", user.getNick());
        values.put("avator", user.getPhoto() != null ? user.getPhoto().getLocaluri() : null);
        values.put("sex", user.getSex());
        return values;
    }

    static boolean saveUser(Context context, int uid, UserBeen user, boolean insert) throws TException {
        ContentValues values = profile(context, uid, user);
        if (values == null) {
            return false;
        }
        SQLiteDatabase db = DatabaseHelper.getInstance(context).db;
        if (db.update("friend", values, "uid =?", new String[] { String.valueOf(uid) }) == 0 && insert) {
            values.put("uid", uid);
            return db.insert("friend", null, values) >= 0;
        }
        return true;
    }
}
