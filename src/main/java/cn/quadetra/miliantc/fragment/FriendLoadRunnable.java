/*
 * Runnable that starts a HiListLoadTask for HiListFragment, so the friend list is loaded off the
 * UI thread.
 */
package cn.quadetra.miliantc.fragment;

import android.os.AsyncTask;

class FriendLoadRunnable implements Runnable {
	final HiListFragment fragment;

	FriendLoadRunnable(HiListFragment hilistfragment) {
		super();
		fragment = hilistfragment;
	}

	/**
	 * THREAD_POOL_EXECUTOR lets the load run in parallel with other AsyncTasks instead of queuing
	 * behind them on the default serial executor.
	 */
	public void run()
    {
        (new HiListLoadTask(fragment)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }
}
