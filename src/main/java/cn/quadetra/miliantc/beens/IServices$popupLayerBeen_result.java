/*
 * Result for one PopupBeen; popupLayer's result is a List instead.
 */
package cn.quadetra.miliantc.beens;

public class IServices$popupLayerBeen_result extends TResult<PopupBeen> {
    public IServices$popupLayerBeen_result() {
        super(PopupBeen.class, false);
    }
}
