/*
 * Binds the sayhi result type to AckBeen through TResult, passing the flag false.
 */
package cn.quadetra.miliantc.beens;

public class IServices$sayhi_result extends TResult<AckBeen> {
    public IServices$sayhi_result() {
        super(AckBeen.class, false);
    }
}
