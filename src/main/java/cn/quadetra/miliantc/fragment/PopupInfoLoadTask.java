/*
 * Loads the contact details for fragment.userId off the UI thread and reveals each one the server
 * filled in on ProfileContactFragment. The constructor's singleMode flag picks the request:
 * popupLayerBeen when false, popupLayerBeenSingle when true. onPostExecute sets the phone, QQ and
 * WeChat text views and makes their check views visible.
 */
package cn.quadetra.miliantc.fragment;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.PopupBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.HeadBuilder;

import org.apache.thrift.TException;

class PopupInfoLoadTask extends AsyncTask<String, Void, PopupBeen> {

    final ProfileContactFragment fragment;
    /**
     * Set once by the constructor and read on the worker thread to choose the request.
     */
    boolean singleMode = false;

    public PopupInfoLoadTask(ProfileContactFragment fragment, boolean singleMode) {
        this.fragment = fragment;
        this.singleMode = singleMode;
    }

    /**
     * The String arguments are never read; the uid comes from fragment.userId.
     */
    protected PopupBeen loadPopupInfo(String... params) {
        PopupBeen popupBeen = null;
        try {
            // The header is built inside the try, so a failure here also ends as null.
            HeadBeen head = HeadBuilder.buildCurrentUserHead(fragment.getActivity());
            if (!singleMode) {
                fragment.log.write("doInBackground 1111111111111............");
                // Both requests take the same header and uid; only the method differs.
                popupBeen = TClient.getClient().popupLayerBeen(head, fragment.userId);
            } else {
                fragment.log.write("doInBackground 2222222222222............");
                popupBeen = TClient.getClient().popupLayerBeenSingle(head, fragment.userId);
            }
        } catch (TException e) {
            fragment.log.write("TException :" + e.toString());
            e.printStackTrace();
        } catch (Exception e) {
            fragment.log.write("Exception :" + e.toString());
            e.printStackTrace();
        }
        // Any failure leaves null here, and applyPopupInfo logs that and shows a toast.
        return popupBeen;
    }

    protected void applyPopupInfo(PopupBeen popData) {
        if (null != popData) {
            fragment.log.write("PopData:" + popData.toString());
            fragment.log.write("update view ########### check view visible");
            // Each contact is handled on its own: an empty or null value leaves that row as it
            // was, so a result with only a phone number reveals only the phone row, and nothing is
            // ever hidden here.
            if (!TextUtils.isEmpty(popData.getShortMobile())) {
                fragment.log.write("update view ########### mPhoneCheckView visible");
                fragment.phoneText.setText(popData.getShortMobile());
                fragment.phoneCheck.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(popData.getQq())) {
                fragment.log.write("update view ########### mQQCheckView visible");
                fragment.qqText.setText(popData.getQq());
                fragment.qqCheck.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(popData.getWeixin())) {
                fragment.log.write("update view ########### mWechatCheckView visible");
                fragment.wechatText.setText(popData.getWeixin());
                fragment.wechatCheck.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.log.write("ack is null");
            ToastUtil.show(fragment.getActivity(), "获取联系方式失败");
        }
    }

    @Override
    protected PopupBeen doInBackground(String... params) {
        return loadPopupInfo(params);
    }

    @Override
    protected void onPostExecute(PopupBeen popData) {
        applyPopupInfo(popData);
    }

}
