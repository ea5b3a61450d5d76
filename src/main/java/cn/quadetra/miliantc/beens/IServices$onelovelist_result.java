/*
 * Result for a single OneLoveBeen, passed to TResult with false.
 */
package cn.quadetra.miliantc.beens;

public class IServices$onelovelist_result extends TResult<OneLoveBeen> {
    public IServices$onelovelist_result() {
        super(OneLoveBeen.class, false);
    }
}
