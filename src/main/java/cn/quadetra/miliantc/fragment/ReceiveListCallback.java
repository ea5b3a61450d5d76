/*
 * Receives the gift list for GiftReceiveListFragment. It does not show the list at once but posts
 * a DelayedListUpdate that shows it 300 ms later.
 */
package cn.quadetra.miliantc.fragment;

import android.os.Handler;

import cn.quadetra.miliantc.app.GiftReceiveCallback;
import cn.quadetra.miliantc.beens.Activeitem;

import java.util.List;

class ReceiveListCallback implements GiftReceiveCallback {
	final GiftReceiveListFragment fragment;

	ReceiveListCallback(GiftReceiveListFragment giftreceivelistfragment) {
		super();
		fragment = giftreceivelistfragment;
	}

	/**
	 * new Handler() binds to the calling thread's Looper, so this callback has to arrive on a
	 * thread that has one, such as the UI thread.
	 */
	@Override
	public void onGiftReceiveList(List<Activeitem> list)
    {
        (new Handler()).postDelayed(new DelayedListUpdate(this, list), 300L);
    }
}
