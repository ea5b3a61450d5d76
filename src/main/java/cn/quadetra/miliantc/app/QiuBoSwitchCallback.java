/*
 * Sets SwitchManager.qiuBoOn from the type 14 switch ack: true only for code 200; code 400, other
 * codes and a null ack all give false.
 */
package cn.quadetra.miliantc.app;

import cn.quadetra.miliantc.beens.AckBeen;

final class QiuBoSwitchCallback implements SwitchCallback {

	@Override
	public void onAck(AckBeen ack) {
		if (ack != null && ack.getCode() == 200) {
			SwitchManager.qiuBoOn = true;
		} else if (ack != null && ack.getCode() == 400) {
			SwitchManager.qiuBoOn = false;
		} else {
			SwitchManager.qiuBoOn = false;
		}
		SwitchManager.LOG.debug("requestQiuBoSwitch isQiuBoOn="
				+ SwitchManager.qiuBoOn);
	}

}
