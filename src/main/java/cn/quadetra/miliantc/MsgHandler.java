package cn.quadetra.miliantc;

import android.os.Handler;
import android.os.Message;

import cn.quadetra.miliantc.data.MlMsg;

import java.util.List;

/**
 * Receives the history pages HistoryLoadTask loaded: what is the load mode, obj the messages.
 * Older pages go on top and keep the row in view; other modes append and scroll to the end.
 */
class MsgHandler extends Handler {

    final ChatActivity activity;

    MsgHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        List<MlMsg> msgs = (List<MlMsg>) msg.obj;
        if (msgs == null || msgs.isEmpty()) {
            activity.log.log("no history");
            return;
        }
        if (msg.what == ChatActivity.MODE_OLDER) {
            activity.msgAdapter.addMsgs(0, msgs);
            activity.msgAdapter.notifyDataSetChanged();
            activity.msgList.setSelection(msgs.size());
        } else {
            activity.msgAdapter.addMsgs(activity.msgAdapter.getCount(), msgs);
            activity.msgAdapter.notifyDataSetChanged();
            activity.msgList.setSelection(activity.msgAdapter.getCount() - 1);
        }
        activity.checkQuickReply();
    }
}
