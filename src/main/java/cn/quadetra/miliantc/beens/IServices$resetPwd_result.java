/*
 * Result for one AckBeen; false pairs with a non-list result.
 */
package cn.quadetra.miliantc.beens;

public class IServices$resetPwd_result extends TResult<AckBeen> {
    public IServices$resetPwd_result() {
        super(AckBeen.class, false);
    }
}
