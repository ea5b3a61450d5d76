/*
 * Sets SwitchManager.qqSwitchOn to true only when the type 1 switch ack has code 702; otherwise
 * false.
 */
package cn.quadetra.miliantc.app;

import cn.quadetra.miliantc.beens.AckBeen;

final class QqSwitchCallback implements SwitchCallback {

	@Override
	public void onAck(AckBeen ack) {
		if (ack != null
				&& ack.getCode() == 702) {
			SwitchManager.qqSwitchOn = true;
		} else {
			SwitchManager.qqSwitchOn = false;
		}
		SwitchManager.LOG.debug("requestQQSwitch=" + SwitchManager.qqSwitchOn);
	}
}
