/*
 * Result for one Openidinfo, the same type openidinfo also returns.
 */
package cn.quadetra.miliantc.beens;

public class IServices$openidinfo2_result extends TResult<Openidinfo> {
    public IServices$openidinfo2_result() {
        super(Openidinfo.class, false);
    }
}
