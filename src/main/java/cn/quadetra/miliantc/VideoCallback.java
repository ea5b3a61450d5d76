package cn.quadetra.miliantc;

import android.text.TextUtils;

import cn.quadetra.miliantc.app.PayCallback;

/**
 * Result of VideoRecorderActivity: video path, thumbnail path and duration, sent as a video
 * message.
 */
class VideoCallback implements PayCallback {

    final ChatActivity activity;

    VideoCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPay(String videoPath, String thumbPath, int duration) {
        if (!TextUtils.isEmpty(videoPath)) {
            activity.sendMediaMsg(videoPath, thumbPath, duration);
        }
    }
}
