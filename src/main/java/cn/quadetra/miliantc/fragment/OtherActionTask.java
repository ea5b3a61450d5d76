package cn.quadetra.miliantc.fragment;

import android.content.Context;
import android.os.AsyncTask;

import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.HeadBuilder;

/**
 * Follows (action 1, attention type 1) or blocks (action 2, pubBlack with the own uid as session)
 * the viewed user and toasts the outcome.
 */
class OtherActionTask extends AsyncTask<Void, Void, AckBeen> {

    final ProfileOtherFragment fragment;
    private final Context context;
    private final int action;
    private final int uid;

    OtherActionTask(ProfileOtherFragment fragment, int action) {
        this.fragment = fragment;
        this.context = fragment.getActivity();
        this.action = action;
        this.uid = fragment.otherUser.getUid();
    }

    @Override
    protected AckBeen doInBackground(Void... params) {
        try {
            HeadBeen head = HeadBuilder.buildCurrentUserHead(context);
            return action == 1 ? TClient.getClient().attention(head, uid, (short) 1)
                    : TClient.getClient().pubBlack(String.valueOf(AppStore.getLoginUid(context)), uid);
        } catch (Exception e) {
            fragment.log.write("action " + action + " Exception:" + e.toString());
        }
        return null;
    }

    @Override
    protected void onPostExecute(AckBeen ack) {
        if (ack != null && ack.getCode() == 200) {
            ToastUtil.show(context, action == 1 ? "关注成功" : "已加入黑名单");
        } else {
            ToastUtil.show(context, ack != null && ack.getExtra() != null ? ack.getExtra() : "操作失败");
        }
    }
}
