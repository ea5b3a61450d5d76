/*
 * Callback for a single String result value.
 */
package cn.quadetra.miliantc.app;

public interface StringCallback {
	public void onValue(String value);
}
