/*
 * Animation listener for closing the emoji panel. The panel is hidden only when the animation
 * ends, so it stays visible while it slides out.
 */
package cn.quadetra.miliantc;

import android.view.View;
import android.view.animation.Animation;

class HideAnimListener implements Animation.AnimationListener {

    final ChatActivity activity;

    HideAnimListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE, not INVISIBLE, also gives the panel's space back to the layout.
        activity.emojiLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
