package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;

/**
 * Cancels turning the assistant switch on: the dialog closes and the switch goes back off.
 */
class AssistantCancelListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;

    AssistantCancelListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.setSwitch(fragment.assistantSwitch, false);
    }
}
