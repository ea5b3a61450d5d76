package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;

/**
 * Cancel button that only closes the logout dialog.
 */
class LogoutCancelListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;

    LogoutCancelListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
