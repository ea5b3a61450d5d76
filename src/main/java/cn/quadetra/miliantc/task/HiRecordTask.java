/*
 * SayHiTask under another name: request(uid, 2) stores the greeting in rethi, and any other type
 * sends it.
 */
package cn.quadetra.miliantc.task;

import android.content.Context;

import cn.vikinginc.library.task.TaskPostListener;

/**
 * Records a visitor greeting; a SayHiTask.
 */
public class HiRecordTask extends SayHiTask {

    public HiRecordTask(Context context, Object unused, TaskPostListener<?> listener, int requestCode) {
        super(context, unused, listener, requestCode);
    }
}
