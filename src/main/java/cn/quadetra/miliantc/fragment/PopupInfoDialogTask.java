/*
 * Fetches another user's contact details off the UI thread and shows them in an alert dialog over
 * ProfileOtherFragment. doInBackground builds the current user's header and calls
 * TClient.popupLayerBeen for the given uid. onPostExecute builds a dialog with QQ, mobile and
 * WeChat lines and a single dismiss button. Unlike the other tasks here, it shows no progress UI.
 */
package cn.quadetra.miliantc.fragment;

import android.app.AlertDialog;
import android.os.AsyncTask;

import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.PopupBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.HeadBuilder;

import org.apache.thrift.TException;

class PopupInfoDialogTask extends AsyncTask<Integer, Void, PopupBeen> {

    final ProfileOtherFragment fragment;

    PopupInfoDialogTask(ProfileOtherFragment fragment) {
        this.fragment = fragment;
    }

    protected PopupBeen fetchPopupInfo(Integer... uid) {
        PopupBeen data = null;
        try {
            // This line is logged before the request on every call, not only on errors.
            fragment.log.write("TException uid:" + uid[0]);
            HeadBeen headBeen = HeadBuilder.buildCurrentUserHead(fragment.getActivity());
            // Any exception, including a missing uid argument, leaves data null.
            data = TClient.getClient().popupLayerBeen(headBeen, uid[0]);
        } catch (TException e) {
            fragment.log.write("TException :" + e.toString());
            e.printStackTrace();
        } catch (Exception e) {
            fragment.log.write("Exception :" + e.toString());
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected PopupBeen doInBackground(Integer... params) {
        return fetchPopupInfo(params);
    }

    @Override
    protected void onPostExecute(PopupBeen popupBeen) {
        showPopupDialog(popupBeen);
    }

    @Override
    protected void onPreExecute() {
    }

    protected void showPopupDialog(final PopupBeen popupBeen) {
        // Nothing shows once the user has left the screen. A null result opens no dialog; a
        // toast says the lookup failed.
        if (fragment.getActivity() == null) return;
        if (null != popupBeen) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle("提示");
            // Values are joined as returned, one per line; no field is checked for emptiness.
            builder.setMessage("QQ：" + popupBeen.getQq() + "\n" +
                    "手机：" + popupBeen.getShortMobile() + "\n" +
                    "微信：" + popupBeen.getWeixin());
            builder.setPositiveButton("我知道了", new PopupDismissListener(this));
            builder.create().show();
        } else {
            fragment.log.write("PopupBeen is null");
            ToastUtil.show(fragment.getActivity(), "获取联系方式失败");
        }
    }

}
