/*
 * Background wrapper around MlMsgDao.insertMsg.
 */
package cn.quadetra.miliantc.task;

import android.content.Context;

import cn.quadetra.miliantc.data.MlMsg;
import cn.quadetra.miliantc.database.MlMsgDao;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

/**
 * Stores one message in the msg table; the result carries the message.
 */
public class InsertMsgTask extends BaseTask {

    public InsertMsgTask(Context context, Object unused, TaskPostListener<?> listener, int requestCode) {
        super(context, unused, listener, requestCode);
    }

    public void insert(MlMsg msg) {
        start(msg);
    }

    @Override
    TaskResult<?> work(Object... params) {
        MlMsg msg = (MlMsg) params[0];
        // Code 1 or 2 follows insertMsg's boolean. An exception instead gives code 2 with null
        // data, so the message is then not passed to the listener.
        return result(MlMsgDao.insertMsg(context, msg), msg);
    }
}
