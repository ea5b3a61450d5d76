/*
 * Result for one AckBeen; false pairs with a non-list result.
 */
package cn.quadetra.miliantc.beens;

public class IServices$sayhi2_result extends TResult<AckBeen> {
    public IServices$sayhi2_result() {
        super(AckBeen.class, false);
    }
}
