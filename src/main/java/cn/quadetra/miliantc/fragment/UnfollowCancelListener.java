/*
 * Dismisses the unfollow confirmation dialog and does nothing else; this class never reads the
 * fragment it keeps.
 */
package cn.quadetra.miliantc.fragment;

import android.content.DialogInterface;

class UnfollowCancelListener implements DialogInterface.OnClickListener {

    final FocusListFragment fragment;

    UnfollowCancelListener(FocusListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
