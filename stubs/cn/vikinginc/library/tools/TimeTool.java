// Stand-in for the private cn.vikinginc library's TimeTool, which is not served: day starts and date formats in local time.
package cn.vikinginc.library.tools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeTool {

    /** Midnight, local time, of the day that holds the given time in ms. */
    public static long timeBeginning(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static String longMS2String_yyMMdd(long time) {
        return new SimpleDateFormat("yyMMdd", Locale.getDefault()).format(new Date(time));
    }

    public static String msgTime_yyyyMMdd_HHmm(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
