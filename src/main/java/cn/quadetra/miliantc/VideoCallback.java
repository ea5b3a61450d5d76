package cn.quadetra.miliantc;

import android.text.TextUtils;

import cn.quadetra.miliantc.app.VideoResultCallback;

/**
 * Result of VideoRecorderActivity: video path, thumbnail path and duration, sent as a video
 * message.
 */
class VideoCallback implements VideoResultCallback {

    final ChatActivity activity;

    VideoCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideo(String videoPath, String thumbPath, int duration) {
        if (!TextUtils.isEmpty(videoPath)) {
            activity.sendMediaMsg(videoPath, thumbPath, duration);
        }
    }
}
