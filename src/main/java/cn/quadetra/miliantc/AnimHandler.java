package cn.quadetra.miliantc;

import android.os.Handler;
import android.os.Message;

/**
 * Shows voice frame arg1 and, while recording, schedules the next one.
 */
class AnimHandler extends Handler {

    final ChatActivity activity;

    AnimHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.voiceScaleGif.setImageResource(activity.frames[msg.arg1]);
            if (activity.recording) {
                activity.startVoiceFrames();
            }
        }
    }
}
