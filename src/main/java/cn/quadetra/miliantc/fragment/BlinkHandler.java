/*
 * Toggles the fragment's light view on the UI thread according to the parity of each message code.
 */
package cn.quadetra.miliantc.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class BlinkHandler extends Handler {

    final LuckyDrawFragment fragment;

    BlinkHandler(LuckyDrawFragment fragment) {
        this.fragment =  fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Even codes show the light and odd ones hide it, so codes 1, 2, 3 give gone, visible,
        // gone.
        if (msg.what % 2 == 0) {
            fragment.lightView.setVisibility(View.VISIBLE);
        } else {
            fragment.lightView.setVisibility(View.GONE);
        }
    }
}
