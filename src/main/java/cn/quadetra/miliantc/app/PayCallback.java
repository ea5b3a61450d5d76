package cn.quadetra.miliantc.app;

/**
 * Receives the channel, guide and fee for one payment.
 */
public interface PayCallback {
	public void onPay(String channel, String guide, int fee);
}
