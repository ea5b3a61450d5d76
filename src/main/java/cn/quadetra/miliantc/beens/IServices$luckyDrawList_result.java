/*
 * Result for one LuckyDrawUsers value; false pairs with non-list results.
 */
package cn.quadetra.miliantc.beens;

public class IServices$luckyDrawList_result extends TResult<LuckyDrawUsers> {
    public IServices$luckyDrawList_result() {
        super(LuckyDrawUsers.class, false);
    }
}
