/*
 * Binds the zan result type to AckBeen through TResult, passing the flag false.
 */
package cn.quadetra.miliantc.beens;

public class IServices$zan_result extends TResult<AckBeen> {
    public IServices$zan_result() {
        super(AckBeen.class, false);
    }
}
