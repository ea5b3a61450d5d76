package cn.quadetra.miliantc.fragment;

import android.os.AsyncTask;

import cn.quadetra.miliantc.adapter.LoadMoreListener;

class ReachEndListener implements LoadMoreListener {

    final MassFragment fragment;

    ReachEndListener(MassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.log.log("mScrollListener  onEnd");
        // The page number is advanced before the load, because NearbyUsersTask sends
        // usersPage as the page.
        fragment.usersPage++;

        new NearbyUsersTask(fragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
