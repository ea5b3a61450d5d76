/*
 * Result for one AckBeen; false pairs with a non-list result.
 */
package cn.quadetra.miliantc.beens;

public class IServices$openContact_result extends TResult<AckBeen> {
    public IServices$openContact_result() {
        super(AckBeen.class, false);
    }
}
