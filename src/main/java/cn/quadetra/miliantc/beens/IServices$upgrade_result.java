/*
 * Binds the upgrade result to UpgradeBeen with the flag false, so the reply type matches the
 * request type.
 */
package cn.quadetra.miliantc.beens;

public class IServices$upgrade_result extends TResult<UpgradeBeen> {
    public IServices$upgrade_result() {
        super(UpgradeBeen.class, false);
    }
}
