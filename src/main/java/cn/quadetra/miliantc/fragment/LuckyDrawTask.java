/*
 * Performs one lucky draw of the given type for the current user in the background and gives the
 * result to the fragment on the UI thread.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Context;
import android.os.AsyncTask;

import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.LuckyDraw;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.logintype.HeadBuilder;

import org.apache.thrift.TException;

class LuckyDrawTask extends AsyncTask<Void, Integer, LuckyDraw> {

    final LuckyDrawFragment fragment;
    private final Context context;
    private final short type;

    LuckyDrawTask(LuckyDrawFragment fragment, Context context, short type) {
        this.fragment = fragment;
        this.context = context;
        this.type = type;
    }

    /**
     * Runs on the worker thread, and the params are not read.
     */
    protected LuckyDraw fetchLuckyDraw(Void... params) {
        LuckyDraw luckyDraw = null;
        try {
            fragment.logger.log("getHidData doInBackground");
            HeadBeen headBeen = HeadBuilder.buildCurrentUserHead(context);
            // The type set at construction is sent as is; an exception leaves the result null.
            luckyDraw = TClient.getClient().luckyDraw(headBeen, type, (short) 0);
        } catch (TException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return luckyDraw;
    }

    /**
     * The result goes to handleDrawResult unchanged, null included, so that method decides how a
     * failed draw is shown.
     */
    protected void showLuckyDraw(LuckyDraw draw) {
        fragment.handleDrawResult(draw);
    }

    @Override
    protected LuckyDraw doInBackground(Void... params) {
        return fetchLuckyDraw(params);
    }

    @Override
    //后台任务执行完之后被调用，在ui线程执行
    protected void onPostExecute(LuckyDraw result) {
        showLuckyDraw(result);
    }
}
