package cn.quadetra.miliantc.log;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. show and showToast do the same; a null context (a detached fragment) shows nothing.
 */
public class ToastUtil {

    public static void show(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId));
        }
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }
}
