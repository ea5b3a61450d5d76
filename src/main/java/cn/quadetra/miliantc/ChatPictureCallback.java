package cn.quadetra.miliantc;

import android.os.AsyncTask;
import android.text.TextUtils;

import cn.quadetra.miliantc.app.StringCallback;

/**
 * Receives the photo taken or picked for the chat and uploads it as a picture message.
 */
class ChatPictureCallback implements StringCallback {

    final ChatActivity activity;

    ChatPictureCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(String path) {
        activity.log.log("chat pic:" + path);
        if (!TextUtils.isEmpty(path)) {
            new UploadMediaTask(activity, 31, activity.chatUser.getUid(), 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, path);
        }
    }
}
