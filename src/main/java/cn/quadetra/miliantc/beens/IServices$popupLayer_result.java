/*
 * Result for a List of PopupBeen; true pairs with List results.
 */
package cn.quadetra.miliantc.beens;

import java.util.List;

public class IServices$popupLayer_result extends TResult<List<PopupBeen>> {
    public IServices$popupLayer_result() {
        super(PopupBeen.class, true);
    }
}
