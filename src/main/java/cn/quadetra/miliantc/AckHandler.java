package cn.quadetra.miliantc;

import android.os.Handler;
import android.os.Message;

import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.log.ToastUtil;

/**
 * what 31: a picture being uploaded (obj = local path) is shown at once. Otherwise obj is the
 * quick-reply ack, stored when its code is 200.
 */
class AckHandler extends Handler {

    final ChatActivity activity;

    AckHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 31) {
            activity.sendLocalMediaMsg(31, (String) msg.obj, null, 0);
        } else {
            AckBeen ack = (AckBeen) msg.obj;
            if (ack != null && ack.getCode() == 200) {
                activity.saveAckMsg(ack);
            } else {
                ToastUtil.show(activity, ack != null && ack.getExtra() != null ? ack.getExtra() : "回复失败");
            }
        }
    }
}
