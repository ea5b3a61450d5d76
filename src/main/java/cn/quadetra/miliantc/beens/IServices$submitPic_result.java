/*
 * Binds the submitPic result type to AckBeen through TResult, passing the flag false.
 */
package cn.quadetra.miliantc.beens;

public class IServices$submitPic_result extends TResult<AckBeen> {
    public IServices$submitPic_result() {
        super(AckBeen.class, false);
    }
}
