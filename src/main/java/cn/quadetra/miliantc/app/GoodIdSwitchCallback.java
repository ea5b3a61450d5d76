/*
 * Sets SwitchManager.goodIdOneOff to true only when the switch ack has code 705; a null ack or any
 * other code clears it.
 */
package cn.quadetra.miliantc.app;

import cn.quadetra.miliantc.beens.AckBeen;

final class GoodIdSwitchCallback implements SwitchCallback {

	@Override
	public void onAck(AckBeen ack) {
		if (ack != null && ack.getCode() == 705) {
			SwitchManager.goodIdOneOff = true;
		} else {
			SwitchManager.goodIdOneOff = false;
		}
		SwitchManager.LOG.debug("requestSwitch isGoodIdOneOff="
				+ SwitchManager.goodIdOneOff);
	}

}
