/*
 * Result type for a list of UserSimpleBeen; true flags the List payload.
 */
package cn.quadetra.miliantc.beens;

import java.util.List;

public class IServices$friends_result extends TResult<List<UserSimpleBeen>> {
    public IServices$friends_result() {
        super(UserSimpleBeen.class, true);
    }
}
