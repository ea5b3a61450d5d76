/*
 * Fetches the list of lucky-draw winners for the current user in the background and, on the UI
 * thread, hands the total count and the users to the fragment. Any exception during the fetch is
 * printed and turns into a null result, which is only logged.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Context;
import android.os.AsyncTask;

import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.LuckyDrawUsers;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.logintype.HeadBuilder;

import org.apache.thrift.TException;

class LuckyDrawListTask extends AsyncTask<Void, Integer, LuckyDrawUsers> {
    final LuckyDrawFragment fragment;
    private final Context context;

    LuckyDrawListTask(LuckyDrawFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * The params are not read. The head is built from the context given to the constructor, not
     * from the fragment.
     */
    protected LuckyDrawUsers fetchLuckyDrawList(Void... params) {
        LuckyDrawUsers luckyDrawUsers = null;
        try {
            fragment.logger.log("getHidData doInBackground");
            HeadBeen headBeen = HeadBuilder.buildCurrentUserHead(context);
            luckyDrawUsers = TClient.getClient().luckyDrawList(headBeen, (short)1);
        } catch (TException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return luckyDrawUsers;
    }

    protected void showLuckyDrawList(LuckyDrawUsers draw) {
        // Only a non-null result with a count and at least one user reaches showWinnerList; an
        // empty users list is just logged.
        if (draw != null && draw.totalcount != null && draw.users != null && draw.users.size() > 0) {
            fragment.showWinnerList(draw.totalcount, draw.users);
            fragment.logger.log("totalcount:" + draw.totalcount);

        } else {
            fragment.logger.log(" no lucky hit data ");
        }
    }

    @Override
    protected LuckyDrawUsers doInBackground(Void... params) {
        return fetchLuckyDrawList(params);
    }

    @Override
    //后台任务执行完之后被调用，在ui线程执行
    protected void onPostExecute(LuckyDrawUsers result) {
        showLuckyDrawList(result);
    }
}
