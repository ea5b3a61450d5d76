/*
 * Fetches a gift order off the UI thread: onPreExecute shows the loading UI when
 * support.showLoading is set, doInBackground reads the login uid and asks
 * PayOrderHelper.generateGiftOrder for the order, and onPostExecute passes the result to
 * deliverResult, which hides the loading UI and hands the result to support.onOrderInfoResult.
 */
package cn.quadetra.miliantc.app;

import android.os.AsyncTask;

import cn.quadetra.miliantc.pay.PayResult;

/**
 * 获取礼物orderInfo
 */
class GiftOrderInfoTask extends AsyncTask<Void, Void, PayResult> {

    final PaySupport support;
    final int goodType;
    final int goodId;
    final String subject;
    final int price;
    final int channel;

    GiftOrderInfoTask(PaySupport support, int goodType, int goodId, String subject, int price, int channel) {
        this.support = support;
        this.goodType = goodType;
        this.goodId = goodId;
        this.subject = subject;
        this.price = price;
        this.channel = channel;
    }

    @Override
    protected PayResult doInBackground(Void... voids) {
        support.log.info("getOrderInfoGift doInBackground");
        int uid = AppStore.readLoginUid(support);
        String channelId = BaseApplication.channelId;
        PayResult tempOrder = null;
        try {
            // Any exception leaves tempOrder null, so the result handler receives null on failure;
            // price is sent as its decimal text.
            tempOrder = PayOrderHelper.generateGiftOrder(BaseApplication.appType, uid, goodType, goodId, subject, channelId, null, null, String.valueOf(price));
        } catch (Exception e) {
            e.printStackTrace();
            support.log.info("getOrderInfo Exception");
        }
        return tempOrder;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (support.showLoading)
            support.getUiHelper().show();
    }

    @Override
    protected void onPostExecute(PayResult tempOrder) {
        deliverResult(tempOrder);
    }

    protected void deliverResult(PayResult tempOrder) {
        if (support.showLoading)
            support.getUiHelper().cancel();
        // The leading 1 sets this call apart from OrderInfoTask, which passes 0; subject and
        // channel go back with the result.
        support.onOrderInfoResult(1, tempOrder, subject, channel);
    }
}
