/*
 * Result for one Marryhelper, the same type sent in the arguments.
 */
package cn.quadetra.miliantc.beens;

public class IServices$marryhelper_result extends TResult<Marryhelper> {
    public IServices$marryhelper_result() {
        super(Marryhelper.class, false);
    }
}
