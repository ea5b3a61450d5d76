/*
 * Camera button handler: asks an ActivitySupport host to take a photo with request code 3 and
 * registers the popup's photo listener as the result callback, then closes the popup whether or
 * not the host is ActivitySupport.
 */
package cn.quadetra.miliantc.ui;

import android.view.View;

import cn.quadetra.miliantc.app.ActivitySupport;

class TakePhotoClickListener implements View.OnClickListener {
    final AddPhotoPopup owner;

    TakePhotoClickListener(AddPhotoPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        if(owner.activity instanceof ActivitySupport){
            ActivitySupport activitySupport = (ActivitySupport) owner.activity;
            activitySupport.takeCameraPhoto(owner.activity,3);
            // If setPhotoListener was never called, null is passed on as the image callback.
            activitySupport.setImageCallback(owner.photoListener);
        }
        owner.popupWindow.dismiss();
    }
}
