package cn.quadetra.miliantc.app;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * Runs off the UI thread because pay() blocks. It posts what=1 with the payType in arg1.
 */
class AlipayPayTask implements Runnable {

	final PaySupport paySupport;
	final String orderInfo;

	AlipayPayTask(PaySupport paySupport, final String orderInfo) {
		this.paySupport = paySupport;
		this.orderInfo = orderInfo;
	}
	@Override
	public void run() {

		// 构造PayTask 对象
		PayTask alipay = new PayTask(paySupport);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(orderInfo);
		
		
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		msg.arg1 = paySupport.payType;
		
		paySupport.handler.sendMessage(msg);
	}
}
