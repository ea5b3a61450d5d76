/*
 * Applies the same outside-touch rule to the RecommendPopup's window: ACTION_OUTSIDE dismisses it
 * and is consumed, and any other event returns false and passes through.
 */
package cn.quadetra.miliantc.ui;

import android.view.MotionEvent;
import android.view.View;

// 点击外部区域时关闭浮动层
class OutsideTouchListener implements View.OnTouchListener {
    final RecommendPopup controller;

    OutsideTouchListener(RecommendPopup controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        controller.log.debug("setTouchInterceptor11");
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            controller.log.debug("setTouchInterceptor22");
            controller.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
