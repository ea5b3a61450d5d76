/*
 * Called by GiftReceiveTask on the main thread with its result, which may be null or empty.
 */
package cn.quadetra.miliantc.app;

import cn.quadetra.miliantc.beens.Activeitem;

import java.util.List;

public interface GiftReceiveCallback {
    void onGiftReceiveList(List<Activeitem> gifts);
}
