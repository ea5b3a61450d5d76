/*
 * Result for one PopupBeen, the same type popupLayerBeen also returns.
 */
package cn.quadetra.miliantc.beens;

public class IServices$popupLayerBeenSingle_result extends TResult<PopupBeen> {
    public IServices$popupLayerBeenSingle_result() {
        super(PopupBeen.class, false);
    }
}
