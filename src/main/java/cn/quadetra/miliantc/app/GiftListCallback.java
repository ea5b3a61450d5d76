/*
 * Called by GiftListTask on the main thread with a non-empty gift list.
 */
package cn.quadetra.miliantc.app;

import cn.quadetra.miliantc.beens.ItemBeen;

import java.util.List;

public interface GiftListCallback {

    void onGiftList(List<ItemBeen> gifts);

}
