/*
 * Result for one AckBeen; false pairs with a non-list result.
 */
package cn.quadetra.miliantc.beens;

public class IServices$mldoor_result extends TResult<AckBeen> {
    public IServices$mldoor_result() {
        super(AckBeen.class, false);
    }
}
