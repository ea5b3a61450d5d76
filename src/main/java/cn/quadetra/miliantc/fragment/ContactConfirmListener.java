package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;

/**
 * Confirms turning the contact switch on: the switch is disabled until the save ends.
 */
class ContactConfirmListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;
    final boolean open;

    ContactConfirmListener(SettingFragment fragment, boolean open) {
        this.fragment = fragment;
        this.open = open;
    }

    public void onClick(DialogInterface dialog, int which) {
        fragment.contactSwitch.setEnabled(false);
        fragment.saveContact(fragment.getActivity(), open);
    }
}
