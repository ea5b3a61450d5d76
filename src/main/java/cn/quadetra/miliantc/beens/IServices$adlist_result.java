/*
 * Result type for a list of AdBean; true flags the List payload.
 */
package cn.quadetra.miliantc.beens;

import java.util.List;

public class IServices$adlist_result extends TResult<List<AdBean>> {
    public IServices$adlist_result() {
        super(AdBean.class, true);
    }
}
