/*
 * Binds the submitPics result type to AckBeen through TResult, passing the flag false.
 */
package cn.quadetra.miliantc.beens;

public class IServices$submitPics_result extends TResult<AckBeen> {
    public IServices$submitPics_result() {
        super(AckBeen.class, false);
    }
}
