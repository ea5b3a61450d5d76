/*
 * Fetches the current user's visitor list from TClient on a background thread, using a request
 * head built from the fragment's activity, and hands the list, or null after any exception, to the
 * VisitFragment on the main thread.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Context;
import android.os.AsyncTask;

import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.beens.VisitBeen;
import cn.quadetra.miliantc.logintype.HeadBuilder;

import java.util.List;

/**
 * Loads the visitors of the current user; a failure shows the empty tip.
 */
class VisitLoadTask extends AsyncTask<Void, Void, List<VisitBeen>> {

    final VisitFragment fragment;
    private final Context context;

    VisitLoadTask(VisitFragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getActivity();
    }

    @Override
    protected List<VisitBeen> doInBackground(Void... params) {
        try {
            return TClient.getClient().visitList(HeadBuilder.buildCurrentUserHead(context));
        } catch (Exception e) {
            fragment.log.debug("visitList Exception:" + e.toString());
        }
        return null;
    }

    @Override
    protected void onPostExecute(List<VisitBeen> result) {
        // The fragment may have left its activity while the request ran; getActivity is then null
        // and showVisits is skipped.
        if (fragment.getActivity() != null) fragment.showVisits(result);
    }
}
