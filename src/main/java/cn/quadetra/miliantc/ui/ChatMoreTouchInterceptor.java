/*
 * Touch interceptor for the chat more-popup: it sees touches before the popup's views do, and on
 * ACTION_OUTSIDE it dismisses the popup and consumes the event.
 */
package cn.quadetra.miliantc.ui;

import android.view.MotionEvent;
import android.view.View;

class ChatMoreTouchInterceptor implements View.OnTouchListener {

	final ChatMorePopup owner;
	ChatMoreTouchInterceptor(ChatMorePopup owner){
		this.owner = owner;
	}
    public boolean onTouch(View v, MotionEvent event) {
    	owner.log.debug("setTouchInterceptor11"); 
        // Outside touches arrive only because initPopup sets the window outside-touchable; other
        // events return false and reach the buttons.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
        	owner.log.debug("setTouchInterceptor22"); 
            owner.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
