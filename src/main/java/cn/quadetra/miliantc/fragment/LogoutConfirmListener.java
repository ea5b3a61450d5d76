/*
 * Handles the confirm button of the logout dialog: it closes the dialog and then calls logout on
 * the host activity, which must be an ActivitySupport.
 */
package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;

import cn.quadetra.miliantc.app.ActivitySupport;

/**
 * Confirms the logout, which runs the host activity's logout path.
 */
class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;

    LogoutConfirmListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((ActivitySupport) fragment.getActivity()).logout();
    }
}
