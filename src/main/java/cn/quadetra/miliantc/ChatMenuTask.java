package cn.quadetra.miliantc;

import android.os.AsyncTask;

import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.HeadBuilder;

/**
 * Blocks (pop_chat_block) or follows (pop_chat_focus, attention type 1) the chat user and shows
 * the outcome.
 */
class ChatMenuTask extends AsyncTask<Void, Void, AckBeen> {

    final ChatActivity activity;
    final int id;

    ChatMenuTask(ChatActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    protected AckBeen doInBackground(Void... params) {
        int uid = activity.chatUser.getUid();
        try {
            if (id == R.id.pop_chat_block) {
                return TClient.getClient().pubBlack(String.valueOf(AppStore.getLoginUid(activity)), uid);
            }
            return TClient.getClient().attention(HeadBuilder.buildCurrentUserHead(activity), uid, (short) 1);
        } catch (Exception e) {
            activity.logger2.log("chat menu error:" + e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(AckBeen ack) {
        if (ack != null && ack.getCode() == 200) {
            ToastUtil.show(activity, id == R.id.pop_chat_block ? "已屏蔽" : "已关注");
        } else {
            ToastUtil.show(activity, ack != null && ack.getExtra() != null ? ack.getExtra() : "操作失败");
        }
    }
}
