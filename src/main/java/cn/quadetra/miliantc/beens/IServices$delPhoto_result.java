/*
 * Result type carrying a single AckBeen; false marks a non-list payload.
 */
package cn.quadetra.miliantc.beens;

public class IServices$delPhoto_result extends TResult<AckBeen> {
    public IServices$delPhoto_result() {
        super(AckBeen.class, false);
    }
}
