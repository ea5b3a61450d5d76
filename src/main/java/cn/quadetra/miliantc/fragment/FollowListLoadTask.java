/*
 * Fetches one follow list from the server on a background thread and hands it to the fragment on
 * the main thread. The constructor takes the activity from the fragment; doInBackground runs load
 * with the single type argument, and onPostExecute passes the result to show. Both helpers are
 * static, so other code in the package can call them with its own fragment.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Context;
import android.os.AsyncTask;

import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.beens.UserSimpleBeen;
import cn.quadetra.miliantc.logintype.HeadBuilder;

import java.util.List;

/**
 * Loads one follow list (attentions type 1 = users I follow, 2 = my followers) and shows it, or
 * the empty tip when it is null or empty.
 */
class FollowListLoadTask extends AsyncTask<Short, Void, List<UserSimpleBeen>> {

    final FocusListFragment fragment;
    private final Context context;

    FollowListLoadTask(FocusListFragment fragment) {
        this.fragment = fragment;
        // The activity is read here on the main thread, before the background work starts.
        this.context = fragment.getActivity();
    }

    static List<UserSimpleBeen> load(FocusListFragment fragment, Context context, short type) {
        try {
            // Any exception, network or otherwise, is logged and turned into a null result, which
            // show then treats like an empty list.
            return TClient.getClient().attentions(HeadBuilder.buildCurrentUserHead(context), type);
        } catch (Exception e) {
            fragment.log.debug("attentions Exception:" + e.toString());
        }
        return null;
    }

    static void show(FocusListFragment fragment, List<UserSimpleBeen> list) {
        if (list != null && list.size() > 0) {
            fragment.showList(list);
        } else {
            fragment.showEmpty();
        }
    }

    @Override
    protected List<UserSimpleBeen> doInBackground(Short... params) {
        // The caller must pass exactly one Short, the attentions type; with no argument this index
        // throws.
        return load(fragment, context, params[0]);
    }

    @Override
    protected void onPostExecute(List<UserSimpleBeen> result) {
        show(fragment, result);
    }
}
