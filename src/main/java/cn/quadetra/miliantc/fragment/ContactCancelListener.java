package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;

/**
 * Cancels turning the contact switch on: the dialog closes and the switch goes back off.
 */
class ContactCancelListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;

    ContactCancelListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.setSwitch(fragment.contactSwitch, false);
    }
}
