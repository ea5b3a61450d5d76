/*
 * Background task that turns the server's acknowledgment into a TaskResult.
 */
package cn.quadetra.miliantc.task;

import android.content.Context;

import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.logintype.HeadBuilder;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

import org.apache.thrift.TException;

/**
 * Reports a click on the ad with the given id (TClient.adReport, type 1).
 */
public class AdStatTask extends BaseTask {

    public AdStatTask(Context context, Object unused, TaskPostListener<?> listener, int requestCode) {
        super(context, unused, listener, requestCode);
    }

    @Override
    TaskResult<?> work(Object... params) throws TException {
        // params[0] must be the ad id as an Integer passed to start. A TException here reaches
        // BaseTask and becomes code 2.
        AckBeen ack = TClient.getClient().adReport(HeadBuilder.buildCurrentUserHead(context), (Integer) params[0], (short) 1);
        // Only an acknowledgment with code 200 gives code 1; the data is always null.
        return result(ack != null && ack.getCode() == 200, null);
    }
}
