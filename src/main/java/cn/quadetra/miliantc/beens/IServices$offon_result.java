/*
 * Result for one AckBeen value; false pairs with non-list results.
 */
package cn.quadetra.miliantc.beens;

public class IServices$offon_result extends TResult<AckBeen> {
    public IServices$offon_result() {
        super(AckBeen.class, false);
    }
}
