package cn.quadetra.miliantc.log;

import android.util.Log;

/**
 * Thin logger over android.util.Log, tagged with the simple name of the class it was made for.
 * Messages are appended to "" so a null message prints as "null" instead of failing.
 */
public class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> cls) {
        return new Logger(cls.getSimpleName());
    }

    public void log(String msg) {
        Log.i(tag, "" + msg);
    }

    public void debug(String msg) {
        Log.d(tag, "" + msg);
    }

    public void info(String msg) {
        Log.i(tag, "" + msg);
    }

    public void write(String msg) {
        Log.v(tag, "" + msg);
    }
}
