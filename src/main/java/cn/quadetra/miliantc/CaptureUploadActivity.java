/*
 * Screen-less upload flow. onCreate opens the camera or the gallery with this activity as image
 * callback, and the chosen path arrives in onValue(String). runUploadTask then reports its code to
 * onValue(int), which shows a toast and finishes; a cancelled pick or an empty path also finishes.
 */
package cn.quadetra.miliantc;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.app.IntCallback;
import cn.quadetra.miliantc.app.StringCallback;
import cn.quadetra.miliantc.log.ActivityHelper;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;

/**
 * Takes (CAPTURE_FACE) or picks (CAPTURE_FACE_DCIMI) a picture, crops it and uploads it as the
 * avatar, then closes.
 */
public class CaptureUploadActivity extends ActivitySupport implements StringCallback, IntCallback {

    final Logger log = Logger.getLogger(CaptureUploadActivity.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before either request starts, so the returned image can reach onValue(String).
        setImageCallback(this);
        // Only on a fresh start. After recreation the request is already pending, and launching
        // again would open a second picker.
        if (savedInstanceState == null) {
            // Defaults to CAPTURE_FACE, so a missing extra or any type other than
            // CAPTURE_FACE_DCIMI opens the camera.
            int type = getIntent().getIntExtra("CAPTURE_TYPE", ActivityHelper.CAPTURE_FACE);
            log.debug("CAPTURE_TYPE:" + type);
            if (type == ActivityHelper.CAPTURE_FACE_DCIMI) {
                pickImage(this, 4);
            } else {
                takeCameraPhoto(this, 3);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed request closes the screen. On RESULT_OK it stays open and waits
        // for the path callback.
        if (resultCode != RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onValue(String path) {
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }
        // Progress shown here is cancelled in onValue(int) whatever the code.
        getUiHelper().show();
        runUploadTask(this, path);
    }

    @Override
    public void onValue(int code) {
        getUiHelper().cancel();
        // Code 1 is success. Other screens are told the own profile changed before the toast, and
        // any other code only shows the failure toast.
        if (code == 1) {
            ActivityHelper.notifyMineInfoUpdated(this);
            ToastUtil.show(this, "上传成功");
        } else {
            ToastUtil.show(this, "上传失败");
        }
        finish();
    }
}
