/*
 * Serves as both callbacks of one album upload. The string callback gets the picked path and
 * starts an UploadHeadTask with this object as its result callback, and the int callback runs when
 * that task reports back.
 */
package cn.quadetra.miliantc;

import android.os.AsyncTask;
import android.text.TextUtils;

import cn.quadetra.miliantc.app.IntCallback;
import cn.quadetra.miliantc.app.StringCallback;
import cn.quadetra.miliantc.app.UploadHeadTask;

/**
 * Uploads the picked life photo (photo type 2); once the profile is reloaded the album shows again.
 */
class AddPhotoListener implements StringCallback, IntCallback {
    final AlbumActivity activity;

    AddPhotoListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(String path) {
        // A null or empty path, as after a cancelled pick, shows no progress and starts nothing.
        if (!TextUtils.isEmpty(path)) {
            activity.log.debug("add photo:" + path);
            activity.getUiHelper().show();
            UploadHeadTask task = new UploadHeadTask(activity, this);
            task.photoType = 2;
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, path);
        }
    }

    @Override
    public void onValue(int value) {
        // The value is ignored, so the album is refreshed whatever the upload returned.
        activity.refreshUserPhotos();
    }
}
