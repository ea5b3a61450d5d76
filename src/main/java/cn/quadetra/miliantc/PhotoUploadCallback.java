/*
 * Serves as both callbacks of one avatar upload. The string callback starts the activity's upload
 * task with itself as the result callback, and the int callback turns code 1 into success and any
 * other code into failure.
 */
package cn.quadetra.miliantc;

import cn.quadetra.miliantc.app.IntCallback;
import cn.quadetra.miliantc.app.StringCallback;

/**
 * Uploads the taken avatar, then reports the result to PhotoViewActivity.
 */
class PhotoUploadCallback implements StringCallback, IntCallback {
    final PhotoViewActivity activity;

    PhotoUploadCallback(PhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(String path) {
        // A null path, as after a cancelled capture, starts nothing.
        if (path != null) {
            activity.log.info("upload:" + path);
            activity.runUploadTask(this, path);
        }
    }

    @Override
    public void onValue(int code) {
        if (code == 1) {
            activity.onUploadSuccess();
        } else {
            activity.onUploadFailed();
        }
    }
}
