/*
 * Result type carrying a single DynamicList; false marks a non-list payload.
 */
package cn.quadetra.miliantc.beens;

public class IServices$dynamics_result extends TResult<DynamicList> {
    public IServices$dynamics_result() {
        super(DynamicList.class, false);
    }
}
