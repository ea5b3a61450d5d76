package cn.quadetra.miliantc.task;

import android.content.Context;

import cn.vikinginc.library.task.TaskPostListener;

/**
 * The greeting of a hi-list row; a SayHiTask.
 */
public class FriendTask extends SayHiTask {

    public FriendTask(Context context, Object unused, TaskPostListener<?> listener, int requestCode) {
        super(context, unused, listener, requestCode);
    }
}
