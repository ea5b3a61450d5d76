/*
 * Click listener that dismisses the QiuBoFragment without calling its confirm callback.
 */
package cn.quadetra.miliantc.fragment;

import android.view.View;

class QiuBoCloseListener implements View.OnClickListener {

    final QiuBoFragment fragment;

    QiuBoCloseListener(QiuBoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
