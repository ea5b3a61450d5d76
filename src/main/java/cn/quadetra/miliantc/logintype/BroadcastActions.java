/*
 * Names the app's broadcast intent actions, each being the package name, a dot and a fixed suffix,
 * so senders and receivers share one string.
 */
package cn.quadetra.miliantc.logintype;

import cn.quadetra.miliantc.app.BaseApplication;

//广播消息集合
public class BroadcastActions {

    /**
     * Read once when the class is initialized, so a later change to BaseApplication.packageName
     * does not reach any of these actions.
     */
    public static final String actionPrefix = BaseApplication.packageName + ".";

    // 新消息
    public static final String broadcastMsgNew = actionPrefix + "BROADCAST_MSG_NEW";

    // 支付成功
    public static final String broadcastPaySuccess = actionPrefix + "BROADCAST_PAY_SUCCESS";

    // 清除未读消息
    public static final String broadcastClearMsgUnread = actionPrefix + "BROADCAST_CLEAR_MSG_UNREAD";

    // 更新招呼状态
    public static final String broadcastUpdateHiStatus = actionPrefix + "BROADCAST_UPDATE_HI_STATUS";

    //删除好友广播
    public static final String broadcastFriendDele = actionPrefix + "BROADCAST_FRIEND_DELE";

    //更新我的资料广播
    public static final String broadcastUpdateMineInfo = actionPrefix + "BROADCAST_UPDATE_MINE_INFO";

    // 让主界面滑动到对应的位置
    public static final String broadcastMainRollTo = actionPrefix + "BROADCAST_MAIN_ROLL_TO";

}
