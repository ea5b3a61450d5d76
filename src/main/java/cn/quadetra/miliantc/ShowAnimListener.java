/*
 * Animation listener for opening the emoji panel. The panel becomes visible when the animation
 * starts, so the slide-in can be drawn.
 */
package cn.quadetra.miliantc;

import android.view.View;
import android.view.animation.Animation;

class ShowAnimListener implements Animation.AnimationListener {

    final ChatActivity activity;

    ShowAnimListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Visibility must change here and not at the end, or the animation would run on a hidden
        // view.
        activity.emojiLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
