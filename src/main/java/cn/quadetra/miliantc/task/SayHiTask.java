package cn.quadetra.miliantc.task;

import android.content.Context;

import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.Sayhi;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.data.MlRetHi;
import cn.quadetra.miliantc.database.RetHiDao;
import cn.quadetra.miliantc.logintype.HeadBuilder;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

import org.apache.thrift.TException;

/**
 * Greets uid with type 1 (TClient.sayhi; code 2 when the server refuses, e.g. already greeted
 * today; the data is the server's text), or with type 2 records a greeting already sent in the
 * rethi table.
 */
public class SayHiTask extends BaseTask {

    public SayHiTask(Context context, Object unused, TaskPostListener<?> listener, int requestCode) {
        super(context, unused, listener, requestCode);
    }

    public void request(int uid, int type) {
        start(uid, type);
    }

    @Override
    TaskResult<?> work(Object... params) throws TException {
        int uid = (Integer) params[0];
        if ((Integer) params[1] == 2) {
            MlRetHi hi = new MlRetHi();
            hi.setUid(AppStore.getLoginUid(context));
            hi.setTuid(uid);
            hi.setTimestamp(System.currentTimeMillis());
            return result(RetHiDao.insertRetHi(context, hi), null);
        }
        AckBeen ack = TClient.getClient().sayhi(new Sayhi(HeadBuilder.buildCurrentUserHead(context), uid));
        return result(ack != null && ack.getCode() == 200, ack != null ? ack.getExtra() : null);
    }
}
