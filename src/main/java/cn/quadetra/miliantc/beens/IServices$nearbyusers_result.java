/*
 * Result for a List of UserSimpleBeen, the same type nearby's result uses.
 */
package cn.quadetra.miliantc.beens;

import java.util.List;

public class IServices$nearbyusers_result extends TResult<List<UserSimpleBeen>> {
    public IServices$nearbyusers_result() {
        super(UserSimpleBeen.class, true);
    }
}
