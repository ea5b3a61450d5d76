/*
 * Result for one AckBeen, built with the non-list false flag.
 */
package cn.quadetra.miliantc.beens;

public class IServices$mobileMM_result extends TResult<AckBeen> {
    public IServices$mobileMM_result() {
        super(AckBeen.class, false);
    }
}
