/*
 * Receives the server ack for a switch request; it may be null.
 */
package cn.quadetra.miliantc.app;

import cn.quadetra.miliantc.beens.AckBeen;

public interface SwitchCallback {
	public void onAck(AckBeen ack);
}
