/*
 * For messages with what == 1, the code RefreshThread posts, it logs the tick count and asks the
 * RecommendPopup to show its next entry. It ignores other codes.
 */
package cn.quadetra.miliantc.ui;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final RecommendPopup controller;

    RefreshHandler(RecommendPopup controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            controller.log.debug("handler msg  index=" + controller.tickCount);

            controller.showNext();

        }
    }
}
