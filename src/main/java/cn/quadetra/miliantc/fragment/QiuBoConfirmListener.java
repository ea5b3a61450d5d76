/*
 * On click, runs the fragment's confirm callback if one is set, then dismisses the fragment either
 * way.
 */
package cn.quadetra.miliantc.fragment;

import android.view.View;

class QiuBoConfirmListener implements View.OnClickListener {

    final QiuBoFragment fragment;

    QiuBoConfirmListener(QiuBoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (null != fragment.confirmCallback) {
            fragment.confirmCallback.onConfirm();
        }
        fragment.dismiss();
    }
}
