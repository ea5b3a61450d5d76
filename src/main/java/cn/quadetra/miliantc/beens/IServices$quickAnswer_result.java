/*
 * Result for one AckBeen; false pairs with a non-list result.
 */
package cn.quadetra.miliantc.beens;

public class IServices$quickAnswer_result extends TResult<AckBeen> {
    public IServices$quickAnswer_result() {
        super(AckBeen.class, false);
    }
}
