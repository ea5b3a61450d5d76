/*
 * Marks the lucky-draw fragment as spinning while the animation runs, then shows the result text
 * as a prompt one second after it ends.
 */
package cn.quadetra.miliantc.fragment;

import android.os.Handler;
import android.view.animation.Animation;

class ResultAnimationListener implements Animation.AnimationListener {

    final LuckyDrawFragment fragment;

    final String resultText;

    ResultAnimationListener(LuckyDrawFragment fragment, String resultText) {
        this.fragment = fragment;
        this.resultText = resultText;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.spinning = false;
        // After the 1000 ms delay, DelayedResultRunnable reads resultText back from this listener.
        new Handler().postDelayed(new DelayedResultRunnable(this), 1000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.spinning = true;
    }
}
