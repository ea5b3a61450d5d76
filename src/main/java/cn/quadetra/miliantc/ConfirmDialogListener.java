package cn.quadetra.miliantc;

import android.content.DialogInterface;

import cn.quadetra.miliantc.app.BaseApplication;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final CompleteInfoActivity activity;

    ConfirmDialogListener(CompleteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Platform 3 resubmits with the Weibo info, platform 2 with the QQ info; any other
        // platform only closes the dialog.
        if (BaseApplication.platform == 3) {
            activity.loginWithWeibo(activity.weiboInfo);
        } else if (BaseApplication.platform == 2) {
            activity.loginWithQq(activity.qinfo);
        }
    }
}
