/*
 * Closes the dialog and starts a camera capture through ActivitySupport.takeCameraPhoto with
 * argument 3. It then registers uploadCallback as the image callback when one is set.
 */
package cn.quadetra.miliantc;

import android.content.DialogInterface;

import cn.quadetra.miliantc.app.ActivitySupport;

class PhotoViewCameraListener implements android.content.DialogInterface.OnClickListener {
    final PhotoViewActivity activity;

    PhotoViewCameraListener(PhotoViewActivity activity) {
        this.activity = activity;
    }
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // If the activity is not an ActivitySupport, nothing happens beyond the dismiss.
        if (activity instanceof ActivitySupport) {
            ActivitySupport baseActivity = (ActivitySupport) activity;
            activity.log.log("拍照--需要裁图");
            baseActivity.takeCameraPhoto(baseActivity, 3);
            if (activity.uploadCallback != null) {
                baseActivity.setImageCallback(activity.uploadCallback);
            }
        }
    }
}
