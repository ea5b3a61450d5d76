/*
 * Result for one LuckyDraw value, distinct from luckyDrawList's result.
 */
package cn.quadetra.miliantc.beens;

public class IServices$luckyDraw_result extends TResult<LuckyDraw> {
    public IServices$luckyDraw_result() {
        super(LuckyDraw.class, false);
    }
}
