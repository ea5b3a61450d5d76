/*
 * Result type carrying a single AckBeen; false marks a non-list payload.
 */
package cn.quadetra.miliantc.beens;

public class IServices$hasPics_result extends TResult<AckBeen> {
    public IServices$hasPics_result() {
        super(AckBeen.class, false);
    }
}
