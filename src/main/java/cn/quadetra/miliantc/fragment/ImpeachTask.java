/*
 * Submits one report on a background thread and turns the server acknowledgement into a toast on
 * the main thread.
 */
package cn.quadetra.miliantc.fragment;

import android.os.AsyncTask;

import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.ImpeachBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.log.ToastUtil;

/**
 * Sends one report; success closes the report screen, failure lets the user submit again.
 */
class ImpeachTask extends AsyncTask<ImpeachBeen, Void, AckBeen> {

    final ReportFragment fragment;

    ImpeachTask(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected AckBeen doInBackground(ImpeachBeen... params) {
        try {
            // Only the first ImpeachBeen is sent. An exception is logged and gives a null ack,
            // which counts as a failure.
            return TClient.getClient().impeach(params[0]);
        } catch (Exception e) {
            fragment.log.debug("impeach Exception:" + e.toString());
        }
        return null;
    }

    @Override
    protected void onPostExecute(AckBeen ack) {
        // If the fragment has left its activity by the time the answer arrives, nothing is shown.
        if (fragment.getActivity() == null) return;
        // Only code 200 counts as success; a null ack or any other code takes the failure path.
        if (ack != null && ack.getCode() == 200) {
            ToastUtil.show(fragment.getActivity(), "举报成功，我们会尽快处理");
            fragment.getActivity().finish();
        } else {
            ToastUtil.show(fragment.getActivity(), "举报失败，请稍后再试");
            fragment.submitButton.setClickable(true);
        }
    }
}
