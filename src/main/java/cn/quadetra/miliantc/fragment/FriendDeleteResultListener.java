/*
 * Receives the result of the friend-delete task started by FriendDeleteConfirmListener. It reaches
 * the fragment and the uid through that listener, removes the friend locally on success and shows
 * a toast otherwise.
 */
package cn.quadetra.miliantc.fragment;

import cn.quadetra.miliantc.log.ActivityHelper;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

class FriendDeleteResultListener implements TaskPostListener<Void> {
	final FriendDeleteConfirmListener listener;

	FriendDeleteResultListener(FriendDeleteConfirmListener friendconfirmlistener) {
		super();
		listener = friendconfirmlistener;
	}

	public void onResult(TaskResult<Void> taskresult) {
		// Only result code 1 counts as success. Every other code leaves the local friend data
		// untouched and only shows a fixed toast.
		if (taskresult.getCode() == 1) {
			ActivityHelper.removeFriend(listener.fragment.getActivity(),
					listener.uid);
		} else {
			ToastUtil.show(listener.fragment.getActivity(), "\u5220\u9664\u5931\u8D25");
		}
	}
}
