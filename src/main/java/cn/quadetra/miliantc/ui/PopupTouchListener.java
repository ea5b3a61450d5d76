/*
 * Touch listener on the add-photo popup's content. It always returns false, so touches go on to
 * the buttons whether or not the popup is showing.
 */
package cn.quadetra.miliantc.ui;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
    final AddPhotoPopup owner;

    PopupTouchListener(AddPhotoPopup owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if(owner.popupWindow != null && owner.popupWindow.isShowing()){

        }
        return false;
    }
}
