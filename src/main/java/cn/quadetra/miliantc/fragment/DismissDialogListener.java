/*
 * Closes the dialog on any button press; neither the button that was pressed nor the fragment it
 * holds is consulted.
 */
package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final MassFragment fragment;

    DismissDialogListener(MassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
