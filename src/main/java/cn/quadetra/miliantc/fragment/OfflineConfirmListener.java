package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;

/**
 * Confirms turning the offline-reply switch on: the switch is disabled until the save ends.
 */
class OfflineConfirmListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;
    final boolean open;

    OfflineConfirmListener(SettingFragment fragment, boolean open) {
        this.fragment = fragment;
        this.open = open;
    }

    public void onClick(DialogInterface dialog, int which) {
        fragment.offlineSwitch.setEnabled(false);
        fragment.saveOffline(fragment.getActivity(), open);
    }
}
