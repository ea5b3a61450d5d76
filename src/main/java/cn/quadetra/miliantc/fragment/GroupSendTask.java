/*
 * Sends a group message for the current user in the background and reports the outcome with a
 * toast on the UI thread. doInBackground builds the user's request head and calls the client's
 * groupsend with the stored sendType. It hands the ack, or null after any exception, to
 * onPostExecute, which judges success and records the send time.
 */
package cn.quadetra.miliantc.fragment;

import android.os.AsyncTask;

import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.HeadBuilder;

import java.net.HttpURLConnection;

import org.apache.thrift.TException;

class GroupSendTask extends AsyncTask<String, Integer, AckBeen> {

    final MassFragment fragment;
    /**
     * Passed unchanged as the last argument of each groupsend call.
     */
    short sendType;

    public GroupSendTask(MassFragment fragment, short sendType) {
        this.fragment = fragment;
        this.sendType = sendType;
    }

    /**
     * Runs on the worker thread, and the params are not read. Thrift failures and other exceptions
     * are logged under separate tags, and both yield null.
     */
    protected AckBeen sendGroupMessage(String... params) {
        AckBeen result = null;
        try {
            HeadBeen headBeen = HeadBuilder.buildCurrentUserHead(fragment.getActivity());
            result = TClient.getClient().groupsend(headBeen, (short)1, sendType);
        } catch (TException e) {
            e.printStackTrace();
            fragment.log.log("TException");
        } catch (Exception e) {
            e.printStackTrace();
            fragment.log.log("Exception");
        }
        return result;
    }

    protected void onGroupSendResult(AckBeen ack) {
        // A null ack (a failed call) counts as failure. Only code HTTP_OK (200) counts as success,
        // and only success records the send time in milliseconds since the epoch.
        if (ack != null) {
                fragment.log.log("result:" + ack.toString());
                if (ack.getCode() == HttpURLConnection.HTTP_OK) {
                    ToastUtil.show(fragment.getActivity(), "群发成功");
                    AppStore.saveLastMassGreetingTime(fragment.getActivity(), System.currentTimeMillis());
                } else {
                    ToastUtil.show(fragment.getActivity(), "群发失败");
                }
        } else {
            ToastUtil.show(fragment.getActivity(), "群发失败");
        }
    }

    @Override
    protected AckBeen doInBackground(String... params) {
        return sendGroupMessage(params);
    }

    @Override
    //后台任务执行完之后被调用，在ui线程执行
    protected void onPostExecute(AckBeen result) {
        // Runs on the UI thread, where the toasts are shown.
        onGroupSendResult(result);
    }
}
