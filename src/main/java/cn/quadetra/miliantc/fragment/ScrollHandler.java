/*
 * Drives the winners list from the codes that SequenceThread sends. Code -1 reloads the user list,
 * and a code from 1 up to the list's item count scrolls it by listHeight over 2000 ms.
 */
package cn.quadetra.miliantc.fragment;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
    final LuckyDrawFragment fragment;

    ScrollHandler(LuckyDrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == -1) {
            fragment.logger.log("play finish , reload data");
            fragment.fetchUserList(fragment.getActivity());

        } else if (msg.what > 0 && msg.what <= fragment.usersListView.getCount()) {
            fragment.usersListView.smoothScrollBy(fragment.listHeight, 2000);
        }
    }

}
