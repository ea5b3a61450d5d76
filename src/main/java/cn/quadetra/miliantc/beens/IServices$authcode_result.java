/*
 * Result type carrying a single AckBeen; false marks a non-list payload.
 */
package cn.quadetra.miliantc.beens;

public class IServices$authcode_result extends TResult<AckBeen> {
    public IServices$authcode_result() {
        super(AckBeen.class, false);
    }
}
