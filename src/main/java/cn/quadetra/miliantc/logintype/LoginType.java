package cn.quadetra.miliantc.logintype;

/**
 * The saved login type (AppStore.saveLoginType): the way the user last logged in, none after a
 * logout.
 */
public class LoginType {

    /**
     * These are non-final statics, so they cannot be used as switch case labels.
     */
    public static int  none = 0;
    public static int  imei = 1;
    public static int  qq = 2;
    public static int  sina = 3;
    public static int  mlid = 4;

}
