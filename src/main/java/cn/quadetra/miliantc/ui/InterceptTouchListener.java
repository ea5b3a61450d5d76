/*
 * Touch interceptor for the add-photo popup: on ACTION_OUTSIDE it dismisses the popup and consumes
 * the event, and for every other event it returns false so the popup handles it normally.
 */
package cn.quadetra.miliantc.ui;

import android.view.MotionEvent;
import android.view.View;

//点击外部区域时关闭
class InterceptTouchListener implements View.OnTouchListener {
    final AddPhotoPopup owner;

    InterceptTouchListener(AddPhotoPopup owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.logger.debug("setTouchInterceptor11");

        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            owner.logger.debug("setTouchInterceptor22");
            owner.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
