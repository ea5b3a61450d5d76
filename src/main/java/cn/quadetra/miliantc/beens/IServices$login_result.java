/*
 * Result for one ReqLogin, the same type login3's result uses.
 */
package cn.quadetra.miliantc.beens;

public class IServices$login_result extends TResult<ReqLogin> {
    public IServices$login_result() {
        super(ReqLogin.class, false);
    }
}
