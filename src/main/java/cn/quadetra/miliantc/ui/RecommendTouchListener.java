/*
 * Touch listener for the recommendation popup's root view; it returns false for every event, so it
 * never consumes touches or dismisses the popup.
 */
package cn.quadetra.miliantc.ui;

import android.view.MotionEvent;
import android.view.View;

class RecommendTouchListener implements View.OnTouchListener {

    final RecommendPopup owner;

    RecommendTouchListener(RecommendPopup owner) {
        this.owner = owner;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
        }
        return false;
    }
}
