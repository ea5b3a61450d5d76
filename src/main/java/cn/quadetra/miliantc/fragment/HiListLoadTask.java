/*
 * AsyncTask that reads the friend list from FriendRepository on a background thread and delivers
 * it to HiListFragment on the UI thread. doInBackground and onPostExecute only cast their
 * arguments and forward them to loadFriends and showFriends.
 */
package cn.quadetra.miliantc.fragment;

import android.os.AsyncTask;

import cn.quadetra.miliantc.data.MlFriend;
import cn.quadetra.miliantc.database.FriendRepository;

import java.util.List;

class HiListLoadTask extends AsyncTask {
	final HiListFragment fragment;

	public HiListLoadTask(HiListFragment hilistfragment) {
		super();
		fragment = hilistfragment;
	}

	protected List<MlFriend> loadFriends(String... as) {
		return FriendRepository.getFriends(fragment.getActivity());
	}

	protected void showFriends(List<MlFriend> list) {
		// A null list shows the empty tips and logs a debug line. An empty but non-null list still
		// goes to setFriendList.
		if (list != null) {
			fragment.setFriendList(list);
		} else {
			fragment.showEmptyTips();
			fragment.log.debug("no friend:");
		}
	}

	protected Object doInBackground(Object[] params) {
		return loadFriends((String[]) params);
	}

	protected void onPostExecute(Object result) {
		showFriends((List<MlFriend>) result);
	}
}
