/*
 * Handles messages for PaySupport on the looper of the thread that created the handler. Message 1
 * carries the raw Alipay result string from AlipayPayTask: the handler parses it, extracts the
 * order id and reports success or failure back to PaySupport. Message 2 only shows its object in a
 * toast.
 */
package cn.quadetra.miliantc.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.quadetra.miliantc.pay.AlipayResult;

/**
 * 支付宝支付结果
 *
 */
class PayResultHandler extends Handler {
	final PaySupport paySupport;

	/**
	 * @param paySupport
	 */
	PayResultHandler(PaySupport paySupport) {
		this.paySupport = paySupport;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			if (msg != null) {
				paySupport.log.info("AlipayResult:" + msg.toString());
				AlipayResult result = new  AlipayResult((String) msg.obj);
				if (result.resultStatus != null) {
					paySupport.log.info("result.resultStatus:" + result.resultStatus);
					paySupport.log.info("result.result:" + result.result);

					String mOrderId = null;
					/**
					 * 获取支付宝订单号
					 */
					try {
						if (result.result != null) {
							// The order id comes from the out_trade_no pair of the &-separated
							// result, with quotes removed: out_trade_no="123" gives 123. If
							// several pieces match, the last one wins, and any parsing error
							// leaves the id null.
							String[] infos = result.result.split("&");
							if (infos != null && infos.length > 0) {
								for (String info : infos) {
									if (info.contains("out_trade_no")) {
										mOrderId = info.replaceAll(
												"out_trade_no=", "");
										mOrderId = mOrderId.replaceAll("\"",
												"");
										paySupport.log.info("#######mOrderId######:"
												+ mOrderId);
									}
								}
							}
						}
					} catch (Exception e) {

					}
					// Success is a resultStatus ending in 9000; any other status, or a null
					// status, goes to the failure path.
					if (result.resultStatus.endsWith("9000")) {
						// arg1 carries the payType set by AlipayPayTask.
						paySupport.onAlipaySuccess(msg.arg1, mOrderId);
					} else {
						paySupport.onAlipayFailed(result.result);
					}
				} else {
					paySupport.onAlipayFailed(result.result);
				}
			}
			break;
		}
		case 2: {
			Toast.makeText(paySupport, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
			.show();
			break;
		}
		default:
			break;
		}
	}
};
