/*
 * Result for one AckBeen; false pairs with a non-list result.
 */
package cn.quadetra.miliantc.beens;

public class IServices$pubBlack_result extends TResult<AckBeen> {
    public IServices$pubBlack_result() {
        super(AckBeen.class, false);
    }
}
