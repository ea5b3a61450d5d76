/*
 * Runnable that selects the first item of GiftListFragment's adapter in the hosting GiftActivity.
 */
package cn.quadetra.miliantc.fragment;

import cn.quadetra.miliantc.GiftActivity;
import cn.quadetra.miliantc.beens.ItemBeen;

class GiftOpenRunnable implements Runnable {
	final GiftListFragment fragment;

	GiftOpenRunnable(GiftListFragment giftlistfragment) {
		super();
		fragment = giftlistfragment;
	}

	public void run()
    {
        ItemBeen itembeen = fragment.adapter.getItemAt(0);
        // Nothing happens when the adapter has no first item or the host is not a GiftActivity.
        // False is passed as selectGift's second argument.
        if(itembeen != null && (fragment.getActivity() instanceof GiftActivity))
            ((GiftActivity)fragment.getActivity()).selectGift(itembeen, false);
    }
}
