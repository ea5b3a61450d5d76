/*
 * Bridges the app's gift-list callback to the gift fragment, passing the received list straight to
 * showGifts without checking it.
 */
package cn.quadetra.miliantc.fragment;

import cn.quadetra.miliantc.app.GiftListCallback;
import cn.quadetra.miliantc.beens.ItemBeen;

import java.util.List;

/**
 * Shows the fetched gift list in the fragment.
 */
class GiftLoadCallback implements GiftListCallback {
	final GiftListFragment fragment;

	GiftLoadCallback(GiftListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGiftList(List<ItemBeen> gifts) {
		fragment.showGifts(gifts);
	}
}
