/*
 * Result for one Openidinfo value; false pairs with non-list results.
 */
package cn.quadetra.miliantc.beens;

public class IServices$openidinfo_result extends TResult<Openidinfo> {
    public IServices$openidinfo_result() {
        super(Openidinfo.class, false);
    }
}
