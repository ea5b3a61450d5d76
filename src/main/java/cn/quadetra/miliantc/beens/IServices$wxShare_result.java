/*
 * Binds the wxShare result type to AckBeen through TResult, passing the flag false.
 */
package cn.quadetra.miliantc.beens;

public class IServices$wxShare_result extends TResult<AckBeen> {
    public IServices$wxShare_result() {
        super(AckBeen.class, false);
    }
}
