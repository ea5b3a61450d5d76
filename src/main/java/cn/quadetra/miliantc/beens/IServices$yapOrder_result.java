/*
 * Binds the yapOrder result type to AckBeen through TResult, passing the flag false.
 */
package cn.quadetra.miliantc.beens;

public class IServices$yapOrder_result extends TResult<AckBeen> {
    public IServices$yapOrder_result() {
        super(AckBeen.class, false);
    }
}
