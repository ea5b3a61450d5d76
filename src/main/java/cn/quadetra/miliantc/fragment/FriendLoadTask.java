package cn.quadetra.miliantc.fragment;

import android.os.AsyncTask;

import cn.quadetra.miliantc.data.MlFriend;
import cn.quadetra.miliantc.database.FriendRepository;

import java.util.List;

/**
 * Loads the conversations off the main thread; no row shows the empty-list call to action.
 */
class FriendLoadTask extends AsyncTask<String, Void, List<MlFriend>> {
	final FriendListFragment fragment;

	FriendLoadTask(FriendListFragment friendlistfragment) {
		super();
		fragment = friendlistfragment;
	}

	protected List<MlFriend> doInBackground(String... as) {
		return FriendRepository.getConversations(fragment.getActivity());
	}

	protected void onPostExecute(List<MlFriend> list) {
		if (list != null) {
			fragment.showFriends(list);
		} else {
			fragment.clearList();
		}
	}
}
