/*
 * Submits a phone recharge card payment in the background and hands the outcome to PaySupport.
 * onPreExecute shows the loading dialog when showLoading is set and reports the order request.
 * doInBackground builds the order through PayOrderHelper. onPostExecute then hides the dialog and
 * calls onPhoneCardPayResult on the UI thread.
 */
package cn.quadetra.miliantc.app;

import android.os.AsyncTask;

import cn.quadetra.miliantc.pay.PayResult;

class PhoneCardPayTask extends AsyncTask<Void, Void, PayResult> {

	final PaySupport payActivity;
	final String cardType;
	final int amount;
	final String cardNumber;
	final String cardPassword;

	PhoneCardPayTask(PaySupport payActivity, String cardType, int amount,
			String cardNumber, String cardPassword) {
		super();
		this.payActivity = payActivity;
		this.cardType = cardType;
		this.amount = amount;
		this.cardNumber = cardNumber;
		this.cardPassword = cardPassword;
	}

	@Override
	protected PayResult doInBackground(Void... params) {
		payActivity.log.info("phoneCardPay doInBackground");
		int loginId = AppStore.readLoginUid(payActivity);
		String channelId = BaseApplication.channelId;
		try {
			// Only these three card types are sent; any other type, or an exception, yields null,
			// which the activity treats as a failed payment.
			if (cardType.equals("SZX")
					|| cardType.equals("UNICOM")
					|| cardType.equals("TELECOM")) {
				return PayOrderHelper.generateOrder(BaseApplication.appType,
						loginId, cardType, amount, "购买套餐",
						channelId, cardNumber, cardPassword, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onPostExecute(PayResult result) {
		if (payActivity.showLoading) {
			payActivity.getUiHelper().cancel();
		}
		payActivity.onPhoneCardPayResult(result, cardType);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (payActivity.showLoading) {
			payActivity.getUiHelper().show();
		}
		ReportHelper.reportPayGetOrder(payActivity, cardType, amount);
	}
}
