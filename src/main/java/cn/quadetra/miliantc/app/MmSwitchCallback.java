/*
 * Sets SwitchManager.mmSwitchOff to true only when the type 6 ack has code 701, otherwise false,
 * then logs the raw code or that the ack was null.
 */
package cn.quadetra.miliantc.app;

import cn.quadetra.miliantc.beens.AckBeen;

final class MmSwitchCallback implements SwitchCallback {

	@Override
	public void onAck(AckBeen ack) {
		if (ack != null && ack.getCode() == 701) {
			SwitchManager.mmSwitchOff = true;
		} else {
			SwitchManager.mmSwitchOff = false;
		}
		if (ack != null) {
			SwitchManager.LOG.debug("requestMMSwitch " + ack.getCode());
		} else {
			SwitchManager.LOG.debug("requestMMSwitch ack is null");
		}
		SwitchManager.LOG.debug("requestSwitch isMMoff="
				+ SwitchManager.mmSwitchOff);
	}

}
