/*
 * Binds the uploadMedia result type to AckBeen through TResult, passing the flag false.
 */
package cn.quadetra.miliantc.beens;

public class IServices$uploadMedia_result extends TResult<AckBeen> {
    public IServices$uploadMedia_result() {
        super(AckBeen.class, false);
    }
}
