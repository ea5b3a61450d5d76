/*
 * Dismisses the camera popup on any touch its root view receives, even the first down event, and
 * returns false so the event is not consumed.
 */
package cn.quadetra.miliantc.ui;

import android.view.MotionEvent;
import android.view.View;

class ChatCameraTouchListener implements View.OnTouchListener {

    final ChatCameraPopup owner;

    ChatCameraTouchListener(ChatCameraPopup owner) {
        this.owner = owner;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
            owner.popupWindow.dismiss();
        }
        return false;
    }
}
