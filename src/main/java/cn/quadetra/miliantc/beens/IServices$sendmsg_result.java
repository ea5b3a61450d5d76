/*
 * Binds the sendmsg result type to AckBeen through TResult, passing the flag false.
 */
package cn.quadetra.miliantc.beens;

public class IServices$sendmsg_result extends TResult<AckBeen> {
    public IServices$sendmsg_result() {
        super(AckBeen.class, false);
    }
}
