/*
 * Result for one AckBeen, unlike interact, whose result is InteractList.
 */
package cn.quadetra.miliantc.beens;

public class IServices$pubInteract_result extends TResult<AckBeen> {
    public IServices$pubInteract_result() {
        super(AckBeen.class, false);
    }
}
