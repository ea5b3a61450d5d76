/*
 * Runnable that makes the fragment's content view visible, so the change can be posted to run
 * later.
 */
package cn.quadetra.miliantc.fragment;

import android.view.View;

class ShowImageRunnable implements Runnable {

    final ProfileOtherFragment fragment;

    ShowImageRunnable(ProfileOtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.contentView.setVisibility(View.VISIBLE);
    }

}
