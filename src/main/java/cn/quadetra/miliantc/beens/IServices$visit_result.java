/*
 * Binds the visit result to UserSimpleBeen with the flag true, matching its List<UserSimpleBeen>
 * type.
 */
package cn.quadetra.miliantc.beens;

import java.util.List;

public class IServices$visit_result extends TResult<List<UserSimpleBeen>> {
    public IServices$visit_result() {
        super(UserSimpleBeen.class, true);
    }
}
