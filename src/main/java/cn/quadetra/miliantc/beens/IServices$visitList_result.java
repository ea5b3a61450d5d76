/*
 * Binds the visitList result to VisitBeen with the flag true, matching its List<VisitBeen> type.
 */
package cn.quadetra.miliantc.beens;

import java.util.List;

public class IServices$visitList_result extends TResult<List<VisitBeen>> {
    public IServices$visitList_result() {
        super(VisitBeen.class, true);
    }
}
