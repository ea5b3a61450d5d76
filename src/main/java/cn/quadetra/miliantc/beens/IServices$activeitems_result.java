/*
 * Result type for a list of Activeitem; true flags the List payload.
 */
package cn.quadetra.miliantc.beens;

import java.util.List;

public class IServices$activeitems_result extends TResult<List<Activeitem>> {
    public IServices$activeitems_result() {
        super(Activeitem.class, true);
    }
}
