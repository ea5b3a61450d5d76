/*
 * Callback for an int result; UserInfoTask sends 1 on success, 0 otherwise.
 */
package cn.quadetra.miliantc.app;

public interface IntCallback {
	public void onValue(int value);
}
