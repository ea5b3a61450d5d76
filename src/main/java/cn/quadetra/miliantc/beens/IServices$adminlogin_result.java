/*
 * Result type carrying a single AckBeen; false marks a non-list payload.
 */
package cn.quadetra.miliantc.beens;

public class IServices$adminlogin_result extends TResult<AckBeen> {
    public IServices$adminlogin_result() {
        super(AckBeen.class, false);
    }
}
