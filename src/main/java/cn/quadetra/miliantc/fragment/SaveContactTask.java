/*
 * Sends one offon call with the current user's head, a switch type, and 1 for on or 0 for off,
 * then applies the outcome on the main thread. Subclasses reuse this flow by overriding type,
 * button and store, the three hooks that doInBackground and onPostExecute call.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Context;
import android.os.AsyncTask;

import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.HeadBuilder;
import cn.vikinginc.library.ui.switchbutton.SwitchButton;

/**
 * Saves the contact switch on the server (offon type 1), then in the stored user. A failed save
 * puts the switch back; either way the switch is enabled again.
 */
class SaveContactTask extends AsyncTask<Void, Void, AckBeen> {
    final SettingFragment fragment;
    final Context context;
    /**
     * The state the user picked; on failure the switch is set to the opposite.
     */
    final boolean open;

    SaveContactTask(SettingFragment fragment, Context context, boolean open) {
        this.fragment = fragment;
        this.context = context;
        this.open = open;
    }

    short type() {
        return 1;
    }

    SwitchButton button() {
        return fragment.contactSwitch;
    }

    void store(UserBeen user, short status) {
        user.isContactOpen = status;
    }

    @Override
    protected AckBeen doInBackground(Void... params) {
        try {
            return TClient.getClient().offon(HeadBuilder.buildCurrentUserHead(context), type(), (short) (open ? 1 : 0));
        } catch (Exception e) {
            // Any exception becomes a null ack, which onPostExecute treats as a failure.
            fragment.logger.debug("offon Exception:" + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(AckBeen ack) {
        // Only code 200 counts as saved; a null ack or any other code takes the failure branch.
        if (ack != null && ack.getCode() == 200) {
            UserBeen user = AppStore.getMyUserBeen(context);
            // With no stored user, the server keeps the change but nothing is written locally.
            if (user != null) {
                store(user, (short) (open ? 1 : 0));
                AppStore.saveMyUserBeen(context, user);
            }
        } else {
            ToastUtil.show(context, "设置失败");
            fragment.setSwitch(button(), !open);
        }
        button().setEnabled(true);
    }
}
