/*
 * Dialog button listener that only dismisses the dialog, whichever button index it receives.
 */
package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;

class PopupDismissListener implements DialogInterface.OnClickListener {

    final PopupInfoDialogTask task;

    PopupDismissListener(PopupInfoDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
