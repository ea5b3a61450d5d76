/*
 * Binds the showbanners result to Banner with the flag true, matching its List<Banner> type.
 */
package cn.quadetra.miliantc.beens;

import java.util.List;

public class IServices$showbanners_result extends TResult<List<Banner>> {
    public IServices$showbanners_result() {
        super(Banner.class, true);
    }
}
