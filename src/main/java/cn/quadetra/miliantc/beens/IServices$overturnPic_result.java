/*
 * Result for one AckBeen; false pairs with a non-list result.
 */
package cn.quadetra.miliantc.beens;

public class IServices$overturnPic_result extends TResult<AckBeen> {
    public IServices$overturnPic_result() {
        super(AckBeen.class, false);
    }
}
