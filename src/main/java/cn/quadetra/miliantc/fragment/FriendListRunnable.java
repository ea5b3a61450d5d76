/*
 * Wraps the fragment's reloadData in a Runnable so it can be posted to run later.
 */
package cn.quadetra.miliantc.fragment;

class FriendListRunnable implements Runnable {
	final FriendListFragment fragment;

	FriendListRunnable(FriendListFragment friendlistfragment) {
		super();
		fragment = friendlistfragment;
	}

	public void run() {
		fragment.reloadData();
	}
}
