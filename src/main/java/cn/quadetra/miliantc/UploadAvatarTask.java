/*
 * The two steps share Main. saveScreenCapture finds the application's top activity, takes its
 * screen with captureScreen and passes that bitmap and a new picture file to b.a, logging the time
 * each part takes. startAvatarUpload then opens the next screen. Any exception in the background
 * step is swallowed, so the screen opens even when the capture failed.
 */
package cn.quadetra.miliantc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;

import cn.quadetra.miliantc.app.BaseApplication;

import com.npi.blureffect.b;

/**
 * Captures the top activity's screen in the background and saves it for the avatar upload screen
 * to blur as its background, then opens FrameActivityTransparent with FRAGMENT set to 8.
 */
class UploadAvatarTask extends AsyncTask<Void, Void, Void> {

    final Main mainActivity;
    /**
     * The caller supplies startTime, so the final time log measures from the caller's moment to
     * the post step, not from this task's start.
     */
    final long startTime;

    UploadAvatarTask(Main activity, long startTime) {
        this.mainActivity = activity;
        this.startTime = startTime;
    }


    @Override
    protected Void doInBackground(Void... params) {
        return saveScreenCapture(params);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        startAvatarUpload(aVoid);
    }

    protected Void saveScreenCapture(Void... params) {
        mainActivity.log.log("showUploadAvatar doInBackground");
        try {
            long trimTime1 = System.currentTimeMillis();
            // The top activity, not Main itself, is captured, so the image shows whatever screen
            // is on top at this moment.
            Activity parent = ((BaseApplication) mainActivity.getApplication()).getTopActivity();
            Bitmap tempBitmap = mainActivity.captureScreen(parent);
            mainActivity.log.log("showUploadAvatar time1=" + (System.currentTimeMillis() - trimTime1));

            long trimTime2 = System.currentTimeMillis();
            b.a(tempBitmap, mainActivity.createPictureFile(mainActivity, "blurred_image.pngg"));
            mainActivity.log.log("showUploadAvatar time2=" + (System.currentTimeMillis() - trimTime2));
        } catch (Exception e) {
        }
        return null;
    }

    protected void startAvatarUpload(Void aVoid) {
        super.onPostExecute(aVoid);
        mainActivity.log.log("showUploadAvatar onPostExecute");
        mainActivity.log.log("showUploadAvatar time=" + (System.currentTimeMillis() - startTime));
        Intent intent = new Intent().setClass(mainActivity, FrameActivityTransparent.class);
        Bundle aBundle = new Bundle();
        aBundle.putInt("FRAGMENT",
                8);
        intent.putExtras(aBundle);
        mainActivity.startActivity(intent);
    }
}
