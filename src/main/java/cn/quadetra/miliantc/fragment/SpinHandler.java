/*
 * Applies on the UI thread the spin steps that SpinThread queues for the gift view.
 */
package cn.quadetra.miliantc.fragment;

import android.annotation.TargetApi;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class SpinHandler extends Handler {

    final LuckyDrawFragment fragment;

    SpinHandler(LuckyDrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @TargetApi(11)
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Code -1 ends the spin: alpha is set to 200 and a single 300 ms fade from 0.2 to 1.0
        // plays.
        if (msg.what == -1) {
            fragment.giftMoveView.setAlpha(200);
            Animation animation = new AlphaAnimation(0.2f, 1.0f);
            animation.setDuration(300);
            animation.setRepeatCount(0);
            fragment.giftMoveView.startAnimation(animation);

        } else if (msg.what == -2) {
            fragment.showPrompt((String) msg.obj);
        } else {
            // Other codes are the rotation angle, and those under 50 also set alpha 100, so 30
            // does and 60 does not.
            if (msg.what < 50) {
                fragment.giftMoveView.setAlpha(100);
            }
            fragment.giftMoveView.setRotation(msg.what);
        }
    }
}
