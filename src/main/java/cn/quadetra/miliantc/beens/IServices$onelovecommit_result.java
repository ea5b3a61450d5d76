/*
 * Result for one AckBeen; false pairs with non-list results here.
 */
package cn.quadetra.miliantc.beens;

public class IServices$onelovecommit_result extends TResult<AckBeen> {
    public IServices$onelovecommit_result() {
        super(AckBeen.class, false);
    }
}
