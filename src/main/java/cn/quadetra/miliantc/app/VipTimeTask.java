/*
 * Queries VIP status after a payment: onPreExecute shows the loading UI if enabled, reports the
 * payment success and resets RecommendFragment to page 0, doInBackground reads the uid and the
 * stored order id and calls PayOrderHelper.queryVipInfo, and deliverResult hides the loading UI
 * and passes the data to support.onVipTimeResult.
 */
package cn.quadetra.miliantc.app;

import android.os.AsyncTask;
import android.text.TextUtils;

import cn.quadetra.miliantc.fragment.RecommendFragment;
import cn.quadetra.miliantc.pay.PayResult;

/**
 * 获取vipTime
 */
class VipTimeTask extends AsyncTask<Void, Void, PayResult> {

    final PaySupport support;
    final String payWay;
    final String sdkOrderId;

    VipTimeTask(PaySupport support, String payWay, String sdkOrderId) {
        this.support = support;
        this.payWay = payWay;
        this.sdkOrderId = sdkOrderId;
    }

    @Override
    protected PayResult doInBackground(Void... voids) {
        support.log.info("getVIPtime doInBackground");
        int uid = AppStore.readLoginUid(support);
        String orderId = AppStore.getOrderId(support);
        support.log.info("getVIPtime orderId:" + orderId);
        // support.cityId is the value sent as the good id in the query below.
        support.log.info("getVIPtime goodId:" + support.cityId);

        // A non-empty order id from the SDK callback overrides the one read from AppStore.
        if (!TextUtils.isEmpty(sdkOrderId)) {
            orderId = sdkOrderId;//用SDK回调的orderId
            support.log.info("getVIPtime 用SDK回调的 orderId:" + orderId);
        }
        PayResult tempData = null;
        try {
            // An exception leaves tempData null; the null is logged and still delivered, so
            // onVipTimeResult must handle it.
            tempData = PayOrderHelper.queryVipInfo(uid, support.cityId, orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tempData != null) {
            support.log.info("getVIPtime tempData:" + tempData.toString());
        } else {
            support.log.info("getVIPtime tempData is null");
        }
        return tempData;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (support.showLoading)
            support.getUiHelper().show();
        // Runs on the UI thread before the query starts, so the success report is sent whether or
        // not the query succeeds.
        ReportHelper.reportPaySuccess(support, payWay, support.cityId);
        RecommendFragment.resetPage(0);
    }

    @Override
    protected void onPostExecute(PayResult tempData) {
        deliverResult(tempData);
    }

    protected void deliverResult(PayResult tempData) {
        if (support.showLoading)
            support.getUiHelper().cancel();
        support.onVipTimeResult(tempData);
    }
}
