package cn.quadetra.miliantc.task;

import android.content.Context;
import android.os.AsyncTask;

import cn.quadetra.miliantc.log.Logger;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

/**
 * Shared base of the tasks: work(params) runs in the background and the listener, if any, gets
 * its TaskResult (code 1 ok, 2 failed, also on an exception). The second constructor argument is
 * unused.
 */
public abstract class BaseTask extends AsyncTask<Object, Void, TaskResult<?>> {
    static final Logger log = Logger.getLogger(BaseTask.class);

    final Context context;
    final TaskPostListener listener;
    final int requestCode;

    BaseTask(Context context, Object unused, TaskPostListener<?> listener, int requestCode) {
        this.context = context;
        this.listener = listener;
        this.requestCode = requestCode;
    }

    abstract TaskResult<?> work(Object... params) throws Exception;

    public void start(Object... params) {
        executeOnExecutor(THREAD_POOL_EXECUTOR, params);
    }

    static TaskResult<Object> result(boolean ok, Object data) {
        return new TaskResult<Object>(ok ? 1 : 2, data);
    }

    @Override
    protected TaskResult<?> doInBackground(Object... params) {
        try {
            return work(params);
        } catch (Exception e) {
            log.debug(getClass().getSimpleName() + " " + requestCode + " failed: " + e);
            return result(false, null);
        }
    }

    @Override
    protected void onPostExecute(TaskResult<?> result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
