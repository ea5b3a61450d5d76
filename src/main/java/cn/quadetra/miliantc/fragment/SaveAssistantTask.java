/*
 * Changes only the three hooks SaveContactTask calls. The request, the rollback on failure and the
 * re-enabling of the switch all come from the parent.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Context;

import cn.quadetra.miliantc.beens.UserBeen;
import cn.vikinginc.library.ui.switchbutton.SwitchButton;

/**
 * Saves the assistant switch: offon type 2, UserBeen.isMlhelperOpen.
 */
class SaveAssistantTask extends SaveContactTask {

    SaveAssistantTask(SettingFragment fragment, Context context, boolean open) {
        super(fragment, context, open);
    }

    short type() {
        return 2;
    }

    SwitchButton button() {
        return fragment.assistantSwitch;
    }

    void store(UserBeen user, short status) {
        user.isMlhelperOpen = status;
    }
}
