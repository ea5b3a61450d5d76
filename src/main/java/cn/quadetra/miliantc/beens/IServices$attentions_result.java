/*
 * Result type for a list of UserSimpleBeen; true flags the List payload.
 */
package cn.quadetra.miliantc.beens;

import java.util.List;

public class IServices$attentions_result extends TResult<List<UserSimpleBeen>> {
    public IServices$attentions_result() {
        super(UserSimpleBeen.class, true);
    }
}
