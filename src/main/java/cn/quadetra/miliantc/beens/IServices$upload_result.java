/*
 * Binds the upload result type to AckBeen through TResult, passing the flag false.
 */
package cn.quadetra.miliantc.beens;

public class IServices$upload_result extends TResult<AckBeen> {
    public IServices$upload_result() {
        super(AckBeen.class, false);
    }
}
