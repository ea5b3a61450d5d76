/*
 * Extends SaveContactTask for the offline-reply switch. After the parent's handling, it opens
 * FrameActivity with FRAGMENT 37 when the switch was turned on and the server answered 200.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Context;
import android.content.Intent;

import cn.quadetra.miliantc.FrameActivity;
import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.vikinginc.library.ui.switchbutton.SwitchButton;

/**
 * Saves the offline-reply switch: offon type 3, UserBeen.isAutoanswer. Once it is on, the reply
 * is chosen in AutoReplyFragment (FRAGMENT 37).
 */
class SaveOfflineTask extends SaveContactTask {

    SaveOfflineTask(SettingFragment fragment, Context context, boolean open) {
        super(fragment, context, open);
    }

    short type() {
        return 3;
    }

    SwitchButton button() {
        return fragment.offlineSwitch;
    }

    void store(UserBeen user, short status) {
        user.isAutoanswer = status;
    }

    @Override
    protected void onPostExecute(AckBeen ack) {
        super.onPostExecute(ack);
        // getActivity is checked because the fragment may have been detached while the request
        // ran; turning the switch off never opens the page.
        if (open && ack != null && ack.getCode() == 200 && fragment.getActivity() != null) {
            fragment.startActivity(new Intent(fragment.getActivity(), FrameActivity.class).putExtra("FRAGMENT", 37));
        }
    }
}
