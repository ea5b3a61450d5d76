/*
 * Result for one ReqLogin, the same type the login result uses.
 */
package cn.quadetra.miliantc.beens;

public class IServices$login3_result extends TResult<ReqLogin> {
    public IServices$login3_result() {
        super(ReqLogin.class, false);
    }
}
