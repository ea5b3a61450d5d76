/*
 * Closes the recommendation popup and sets the poll interval to 30 000 ms. RefreshThread reads the
 * value at its next sleep, so a wait already in progress is not changed.
 */
package cn.quadetra.miliantc.ui;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {
    final RecommendPopup controller;

    PopupDismissListener(RecommendPopup controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.popupWindow.dismiss();
        controller.pollIntervalMs = 30 * 1000;
    }
}
