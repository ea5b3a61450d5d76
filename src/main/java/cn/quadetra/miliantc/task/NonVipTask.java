/*
 * Background task whose outcome is whether the server acknowledged the notice.
 */
package cn.quadetra.miliantc.task;

import android.content.Context;

import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.Sayhi;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.logintype.HeadBuilder;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

import org.apache.thrift.TException;

/**
 * Tells the server (TClient.sayhi2) that a user without VIP opened the chat with uid.
 */
public class NonVipTask extends BaseTask {

    public NonVipTask(Context context, Object unused, TaskPostListener<?> listener, int requestCode) {
        super(context, unused, listener, requestCode);
    }

    @Override
    TaskResult<?> work(Object... params) throws TException {
        // params[0] is the uid as an Integer passed to start. A TException goes to BaseTask and
        // becomes code 2.
        AckBeen ack = TClient.getClient().sayhi2(new Sayhi(HeadBuilder.buildCurrentUserHead(context), (Integer) params[0]));
        // Only an acknowledgment with code 200 gives code 1; the data is null either way.
        return result(ack != null && ack.getCode() == 200, null);
    }
}
