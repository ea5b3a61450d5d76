package cn.quadetra.miliantc.logintype;

/**
 * 定义聊天对话框类型
 *
 */
public class ChatModes {

    /**
     * These are non-final statics, so they cannot be used as switch case labels.
     */
    public static int  modeDefault = 0;
    public static int  modeOne = 1;
    public static int  modeTwo = 2;
    public static int  modeThree = 3;
    public static int  modeFour = 4;

}
