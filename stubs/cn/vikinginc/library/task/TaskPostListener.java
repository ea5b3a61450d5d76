// Stand-in for the private cn.vikinginc library's task callback, which is not served: receives a task's result.
package cn.vikinginc.library.task;

public interface TaskPostListener<T> {
    void onResult(TaskResult<T> result);
}
