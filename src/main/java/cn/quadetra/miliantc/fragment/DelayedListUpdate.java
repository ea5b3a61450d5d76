/*
 * Runnable posted by ReceiveListCallback. When it runs, it hands the received list to the
 * GiftReceiveListFragment's showGiftList.
 */
package cn.quadetra.miliantc.fragment;

import java.util.List;

class DelayedListUpdate implements Runnable {
	final List list;
	final ReceiveListCallback callback;

	DelayedListUpdate(ReceiveListCallback receivelistcallback, List list) {
		super();
		callback = receivelistcallback;
		this.list = list;
	}

	public void run()
    {
        // The fragment is reached through the callback, so the list goes to the fragment that
        // registered that callback.
        callback.fragment.showGiftList(list);
    }
}
