/*
 * Touch interceptor for the camera popup window: it sees touches before the popup's views do, and
 * on ACTION_OUTSIDE it dismisses the popup and consumes the event.
 */
package cn.quadetra.miliantc.ui;

import android.view.MotionEvent;
import android.view.View;

class CameraTouchInterceptor implements View.OnTouchListener {

	final ChatCameraPopup owner;
	CameraTouchInterceptor(ChatCameraPopup owner){
		this.owner = owner;
	}
    public boolean onTouch(View v, MotionEvent event) {
    	owner.log.debug("setTouchInterceptor11"); 
        // ACTION_OUTSIDE arrives here only because initPopup makes the window outside-touchable;
        // every other event returns false and goes on to the views.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
        	owner.log.debug("setTouchInterceptor22"); 
            owner.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
