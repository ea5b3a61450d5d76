/*
 * Binds the usebean result type to AckBeen through TResult, passing the flag false.
 */
package cn.quadetra.miliantc.beens;

public class IServices$usebean_result extends TResult<AckBeen> {
    public IServices$usebean_result() {
        super(AckBeen.class, false);
    }
}
