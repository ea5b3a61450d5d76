/*
 * Closes the dialog and opens FrameActivity from the fragment, passing 18 under the key FRAGMENT
 * in the extras.
 */
package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.quadetra.miliantc.FrameActivity;

class OpenFrameDialogListener implements DialogInterface.OnClickListener {

    final MassFragment fragment;

    OpenFrameDialogListener(MassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the activity starts, whichever button was pressed.
        dialog.dismiss();
        Intent intent = new Intent().setClass(fragment.getActivity(), FrameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("FRAGMENT", 18);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
