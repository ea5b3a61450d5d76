/*
 * Decides what happens to a parsed message after parsing. Chat messages are stored by
 * InsertMsgTask, whose DbInsertListener calls updateFriend, whose FriendUpdateListener notifies
 * and then calls handlePayMessage. Ad messages skip storage and go out as an event, and broadcasts
 * only raise a notification. The logger is shared with both listeners.
 */
package cn.quadetra.miliantc.xmpp;

import android.content.Context;

import cn.quadetra.miliantc.app.BaseApplication;
import cn.quadetra.miliantc.app.NotificationHelper;
import cn.quadetra.miliantc.data.MlMsg;
import cn.quadetra.miliantc.data.MyEvent;
import cn.quadetra.miliantc.log.ActivityHelper;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.task.InsertMsgTask;
import cn.quadetra.miliantc.task.UpdateFriendTask;

public class MessageRouter {
     static Logger logger = Logger.getLogger(MessageRouter.class);

    /**
     * insert message into table, ad messages (type 5) are posted as event
     * @param context
     * @param msg
     */
    public static void insertMessage(Context context, MlMsg msg) {
        // Type 5 never reaches the database or the friend update, so it gets no unread count, no
        // typed notification and no pay handling.
        if (msg.getMsgtype() != 5) {
            new InsertMsgTask(context, null, new DbInsertListener(
                    context, msg), 203).execute(msg);
        } else {
            logger.log("insertMsg2Db ad msg");
            MyEvent event = new MyEvent("MSG_AD");
            event.setDataObject(msg);
            BaseApplication.postEvent(event);
        }
    }
    /**
     * show a notification for the message
     * @param context
     * @param msg
     */
    public static void routeMessage(Context context, MlMsg msg) {
        NotificationHelper.sendNotification(context, msg);

    }

    /**
     * Types 12 and 21 both set the pay status to true, 22 clears it, and other types or a null
     * message change nothing.
     */
    public static void handlePayMessage(Context context, MlMsg msg) {
        if (msg != null) {
            if (msg.getMsgtype() == 12) {
                logger.log("MSG_TYPE_PAY_OK");
                ActivityHelper.setPayStatus(context, true);
            } else if (msg.getMsgtype() == 21) {
                ActivityHelper.setPayStatus(context, true);
            } else if (msg.getMsgtype() == 22) {
                ActivityHelper.clearPayStatus(context);
            }
        }
    }

    static void updateFriend(Context context, MlMsg msg) {
        int friendId = msg.getFromid();
        // The sender's id goes to both the task and the listener, so the UI is told about the same
        // friend that was updated.
        new UpdateFriendTask(context, null,
                new FriendUpdateListener(msg,context,friendId),
                301).execute(friendId, msg, false);
    }
}
