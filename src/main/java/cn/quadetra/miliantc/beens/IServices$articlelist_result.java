/*
 * Result type carrying a single Articles value; false marks a non-list payload.
 */
package cn.quadetra.miliantc.beens;

public class IServices$articlelist_result extends TResult<Articles> {
    public IServices$articlelist_result() {
        super(Articles.class, false);
    }
}
