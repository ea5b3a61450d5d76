/*
 * Result for a List of UserSimpleBeen, like nearby and pearch results.
 */
package cn.quadetra.miliantc.beens;

import java.util.List;

public class IServices$recommend_result extends TResult<List<UserSimpleBeen>> {
    public IServices$recommend_result() {
        super(UserSimpleBeen.class, true);
    }
}
