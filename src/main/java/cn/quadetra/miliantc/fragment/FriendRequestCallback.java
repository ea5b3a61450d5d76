package cn.quadetra.miliantc.fragment;

import cn.quadetra.miliantc.data.MlFriend;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

/**
 * Once the friend's messages are marked read, its unread count in the list goes to 0.
 */
class FriendRequestCallback implements TaskPostListener<Integer> {
	final FriendListFragment fragment;
	final MlFriend friend;

	FriendRequestCallback(FriendListFragment friendlistfragment, MlFriend friend) {
		super();
		fragment = friendlistfragment;
		this.friend = friend;
	}

	public void onResult(TaskResult<Integer> result) {
		if (result.getCode() == 1) {
			fragment.clearUnreadCount(friend.getUid());
		}
	}
}
