/*
 * Result for one InteractList; false pairs with non-list results.
 */
package cn.quadetra.miliantc.beens;

public class IServices$interact_result extends TResult<InteractList> {
    public IServices$interact_result() {
        super(InteractList.class, false);
    }
}
