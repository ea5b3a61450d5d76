/*
 * Result type carrying a single ActiveBeen; false marks a non-list payload.
 */
package cn.quadetra.miliantc.beens;

public class IServices$active_result extends TResult<ActiveBeen> {
    public IServices$active_result() {
        super(ActiveBeen.class, false);
    }
}
