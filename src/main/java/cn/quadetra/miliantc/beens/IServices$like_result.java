/*
 * Result for one AckBeen; false pairs with a non-list result.
 */
package cn.quadetra.miliantc.beens;

public class IServices$like_result extends TResult<AckBeen> {
    public IServices$like_result() {
        super(AckBeen.class, false);
    }
}
