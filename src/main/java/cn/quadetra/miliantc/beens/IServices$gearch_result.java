/*
 * Result type for a list of UserSimpleBeen; true flags the List payload.
 */
package cn.quadetra.miliantc.beens;

import java.util.List;

public class IServices$gearch_result extends TResult<List<UserSimpleBeen>> {
    public IServices$gearch_result() {
        super(UserSimpleBeen.class, true);
    }
}
