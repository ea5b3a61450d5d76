/*
 * Sets SwitchManager.callFeeOn from the type 11 switch ack: true only for code 200; code 400, any
 * other code and a null ack all give false.
 */
package cn.quadetra.miliantc.app;

import cn.quadetra.miliantc.beens.AckBeen;

final class CallFeeSwitchCallback implements SwitchCallback {

	@Override
	public void onAck(AckBeen ack) {
		if (ack != null && ack.getCode() == 200) {
			SwitchManager.callFeeOn = true;
		} else if (ack != null && ack.getCode() == 400) {
			SwitchManager.callFeeOn = false;
		} else {
			SwitchManager.callFeeOn = false;
		}
		SwitchManager.LOG.debug("requestCallFeeSwitch isCallFeeOn="
				+ SwitchManager.callFeeOn);
	}

}
