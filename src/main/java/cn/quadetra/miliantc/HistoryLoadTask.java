package cn.quadetra.miliantc;

import android.os.AsyncTask;

import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.data.MlMsg;
import cn.quadetra.miliantc.database.MlMsgDao;
import cn.quadetra.miliantc.xmpp.MessageParser;

import java.util.List;

/**
 * Loads one page of the conversation from the database: mode 1 the page older than params[0],
 * every other mode the latest page. The result goes to the activity's msgHandler.
 */
class HistoryLoadTask extends AsyncTask<Long, Void, List<MlMsg>> {

    final ChatActivity activity;
    final int mode;

    HistoryLoadTask(ChatActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    protected List<MlMsg> doInBackground(Long... params) {
        String mid = MessageParser.buildMid(AppStore.getLoginUid(activity), activity.chatUser.getUid());
        if (mode == ChatActivity.MODE_OLDER && params.length > 0) {
            return MlMsgDao.getMoreMsgs(activity, mid, params[0]);
        }
        return MlMsgDao.getLatestMsgs(activity, mid);
    }

    @Override
    protected void onPostExecute(List<MlMsg> result) {
        activity.msgHandler.obtainMessage(mode, result).sendToTarget();
    }
}
