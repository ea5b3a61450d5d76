/*
 * Album button handler: asks an ActivitySupport host to open the image picker with request code 4
 * and registers the popup's photo listener as the result callback, then closes the popup even when
 * the host is not ActivitySupport.
 */
package cn.quadetra.miliantc.ui;

import android.view.View;

import cn.quadetra.miliantc.app.ActivitySupport;

class AlbumClickListener implements View.OnClickListener {
    final AddPhotoPopup owner;

    AlbumClickListener(AddPhotoPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(owner.activity instanceof ActivitySupport){
            ActivitySupport activitySupport = (ActivitySupport) owner.activity;
            activitySupport.pickImage(owner.activity,4);
            activitySupport.setImageCallback(owner.photoListener);

        }
        owner.popupWindow.dismiss();
    }
}
