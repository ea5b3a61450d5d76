/*
 * Requests a package-purchase order in the background: onPreExecute shows the loading UI if
 * enabled and reports the order request, doInBackground picks a PayOrderHelper.generateOrder call
 * by orderType, and deliverResult hides the loading UI and returns the result through
 * support.onOrderInfoResult.
 */
package cn.quadetra.miliantc.app;

import android.os.AsyncTask;

import cn.quadetra.miliantc.pay.PayResult;

/**
 * 获取orderInfo
 */
class OrderInfoTask extends AsyncTask<Void, Void, PayResult> {
    final PaySupport support;
    final String orderType;
    final int goodId;

    OrderInfoTask(PaySupport support, String orderType, int goodId) {
        this.support = support;
        this.orderType = orderType;
        this.goodId = goodId;
    }

    @Override
    protected PayResult doInBackground(Void... voids) {
        support.log.info("getOrderInfo doInBackground");
        int uid = AppStore.readLoginUid(support);
        String channelId = BaseApplication.channelId;

        PayResult tempOrder = null;

        try {
            // WX, ALIPAY and B_TCL share one request; MM also sends the phone number; any other
            // orderType sends nothing and returns null. A null orderType throws here and is caught
            // below, which also gives null.
            if (orderType.equals("WX") || orderType.equals("ALIPAY") || orderType.equals("B_TCL")) {
                tempOrder = PayOrderHelper.generateOrder(BaseApplication.appType, uid, orderType, goodId, "购买套餐", channelId, null, null, null);
            } else if (orderType.equals("MM")) {
                String mobileNumber = "";
                // A failed phone-number lookup is ignored, and the empty string is sent in its
                // place.
                try {
                    mobileNumber = support.getPhoneNumber();
                } catch (Exception e) {

                }
                support.log.info("mobileNo :" + mobileNumber);
                tempOrder = PayOrderHelper.generateOrder(BaseApplication.appType, uid, orderType, goodId, "购买套餐", channelId, mobileNumber, null, null);
            }

        } catch (Exception e) {
            e.printStackTrace();
            support.log.info("getOrderInfo Exception");
            return null;
        }
        return tempOrder;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (support.showLoading)
            support.getUiHelper().show();
        ReportHelper.reportPayGetOrder(support, orderType, goodId);
    }

    @Override
    protected void onPostExecute(PayResult tempResult) {
        deliverResult(tempResult);
    }

    protected void deliverResult(PayResult tempResult) {
        if (support.showLoading)
            support.getUiHelper().cancel();
        // Passes 0 in the first and last places with orderType in the third, unlike the gift task,
        // which passes 1, its subject and its channel.
        support.onOrderInfoResult(0, tempResult, orderType, 0);
    }

}
