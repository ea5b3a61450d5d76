/*
 * Result for a List of Picbean; true pairs with List results.
 */
package cn.quadetra.miliantc.beens;

import java.util.List;

public class IServices$picList_result extends TResult<List<Picbean>> {
    public IServices$picList_result() {
        super(Picbean.class, true);
    }
}
