/*
 * Result type carrying a single UserBeen; false marks a non-list payload.
 */
package cn.quadetra.miliantc.beens;

public class IServices$getUserinfo_result extends TResult<UserBeen> {
    public IServices$getUserinfo_result() {
        super(UserBeen.class, false);
    }
}
