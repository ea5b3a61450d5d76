package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;

/**
 * Confirms turning the assistant switch on: the switch is disabled until the save ends.
 */
class AssistantConfirmListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;
    final boolean open;

    AssistantConfirmListener(SettingFragment fragment, boolean open) {
        this.fragment = fragment;
        this.open = open;
    }

    public void onClick(DialogInterface dialog, int which) {
        fragment.assistantSwitch.setEnabled(false);
        fragment.saveAssistant(fragment.getActivity(), open);
    }
}
