package cn.quadetra.miliantc.app;

/**
 * The app type sent as the app id in every request head. TEST marks a test build, which this is not.
 */
public class AppConstants {

    public static final int APP_TYPE = 1;
    public static final int TEST = 0;
}
