package cn.quadetra.miliantc;

import android.content.DialogInterface;

/**
 * Only closes the dialog; the stored activity is not used here.
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
        final CompleteInfoActivity activity;

        DismissDialogListener(CompleteInfoActivity activity) {
            this.activity = activity;
        }

        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
