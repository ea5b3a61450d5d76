/*
 * Runnable that puts a message into LoginFragmentSex's quickLoginTip and fades the text in.
 */
package cn.quadetra.miliantc.fragment;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class LoginMessageRunnable implements Runnable {
	final LoginFragmentSex fragment;
	final String message;

	LoginMessageRunnable(LoginFragmentSex fragment, String message) {
		super();
		this.fragment = fragment;
		this.message = message;
	}

	public void run() {
		fragment.quickLoginTip.setText(message);
		// Each message fades from 10% to full opacity over 500 ms, so every change of tip is
		// visibly animated.
		Animation animation = new AlphaAnimation(0.1F, 1F);
		animation.setDuration(500L);
		fragment.quickLoginTip.startAnimation(animation);
	}
}
