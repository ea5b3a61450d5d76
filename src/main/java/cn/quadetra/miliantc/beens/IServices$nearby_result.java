/*
 * Result for a List of UserSimpleBeen; true pairs with List results.
 */
package cn.quadetra.miliantc.beens;

import java.util.List;

public class IServices$nearby_result extends TResult<List<UserSimpleBeen>> {
    public IServices$nearby_result() {
        super(UserSimpleBeen.class, true);
    }
}
