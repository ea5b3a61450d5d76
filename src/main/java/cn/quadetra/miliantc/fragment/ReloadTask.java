/*
 * Reruns the follow-list load for the fragment's current listType in the background and passes the
 * result to FollowListLoadTask.show on the main thread. The context is captured when the task is
 * built.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Context;
import android.os.AsyncTask;

import cn.quadetra.miliantc.beens.UserSimpleBeen;

import java.util.List;

/**
 * Loads the fragment's own list type again, as FollowListLoadTask does.
 */
class ReloadTask extends AsyncTask<Void, Void, List<UserSimpleBeen>> {

    final FocusListFragment fragment;
    private final Context context;

    ReloadTask(FocusListFragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getActivity();
    }

    @Override
    protected List<UserSimpleBeen> doInBackground(Void... params) {
        return FollowListLoadTask.load(fragment, context, (short) fragment.listType);
    }

    @Override
    protected void onPostExecute(List<UserSimpleBeen> result) {
        FollowListLoadTask.show(fragment, result);
    }
}
