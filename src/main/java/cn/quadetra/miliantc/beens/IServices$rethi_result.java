/*
 * Result for one AckBeen; false pairs with a non-list result.
 */
package cn.quadetra.miliantc.beens;

public class IServices$rethi_result extends TResult<AckBeen> {
    public IServices$rethi_result() {
        super(AckBeen.class, false);
    }
}
