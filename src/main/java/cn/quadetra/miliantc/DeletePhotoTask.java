/*
 * Deletes a photo in two stages. The AsyncTask sends the delete request with the current user's
 * header off the UI thread. On success the activity reloads user info with this task as its
 * IntCallback, and onValue redraws the album. Progress starts in onPreExecute, and this class
 * cancels it only on failure.
 */
package cn.quadetra.miliantc;

import android.os.AsyncTask;

import cn.quadetra.miliantc.app.IntCallback;
import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.DelPhotoBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.HeadBuilder;

/**
 * Deletes the photo pid on the server; on 200 the profile is reloaded and the album shown again.
 */
class DeletePhotoTask extends AsyncTask<Integer, Void, AckBeen> implements IntCallback {
    final AlbumActivity activity;

    DeletePhotoTask(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.getUiHelper().show();
    }

    @Override
    protected AckBeen doInBackground(Integer... params) {
        try {
            DelPhotoBeen been = new DelPhotoBeen();
            been.setHeadBeen(HeadBuilder.buildCurrentUserHead(activity));
            been.setPid(params[0]);
            return TClient.getClient().delPhoto(been);
        } catch (Exception e) {
            activity.log.debug("delPhoto:" + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(AckBeen ack) {
        // A null ack from the catch and any code other than 200 both count as failure.
        if (ack != null && ack.getCode() == 200) {
            activity.runUserInfoTask(this);
        } else {
            activity.getUiHelper().cancel();
            ToastUtil.show(activity, "删除失败");
        }
    }

    @Override
    public void onValue(int value) {
        // The value from the info reload is ignored, and the album is refreshed anyway.
        activity.refreshUserPhotos();
    }
}
