// Stand-in for the private cn.vikinginc library's task result, which is not served: a code (1 ok, 2 error) and the data.
package cn.vikinginc.library.task;

public class TaskResult<T> {
    private final int code;
    private final T data;

    public TaskResult(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
