package cn.quadetra.miliantc.log;

import android.content.Context;

public class DensityUtil {

    /**
     * dp to whole pixels for this screen, rounded to nearest: 4dp at density 2.0 gives 8.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dpToPx(context, dp);
    }
}
