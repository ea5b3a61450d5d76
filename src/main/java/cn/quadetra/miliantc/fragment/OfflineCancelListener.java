package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;

/**
 * Cancels turning the offline-reply switch on: the dialog closes and the switch goes back off.
 */
class OfflineCancelListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;

    OfflineCancelListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.setSwitch(fragment.offlineSwitch, false);
    }
}
