/*
 * Result for a List of UserSimpleBeen; true pairs with List results.
 */
package cn.quadetra.miliantc.beens;

import java.util.List;

public class IServices$pearch_result extends TResult<List<UserSimpleBeen>> {
    public IServices$pearch_result() {
        super(UserSimpleBeen.class, true);
    }
}
