/*
 * Its only effect is closing the dialog when a button is pressed. The stored activity is not read
 * here.
 */
package cn.quadetra.miliantc;

import android.app.Activity;
import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
        final Activity activity;

        DismissDialogListener(Activity activity) {
            this.activity = activity;
        }

        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
