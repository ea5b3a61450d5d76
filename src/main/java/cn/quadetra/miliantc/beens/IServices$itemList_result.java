/*
 * Result for a List of ItemBeen; true pairs with List results.
 */
package cn.quadetra.miliantc.beens;

import java.util.List;

public class IServices$itemList_result extends TResult<List<ItemBeen>> {
    public IServices$itemList_result() {
        super(ItemBeen.class, true);
    }
}
