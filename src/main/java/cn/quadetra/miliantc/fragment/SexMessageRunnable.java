/*
 * Runnable that sets LoginFragmentSex's quickLoginTip text to its message and fades the text in.
 */
package cn.quadetra.miliantc.fragment;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class SexMessageRunnable implements Runnable {
	final LoginFragmentSex fragment;
	final String message;

	SexMessageRunnable(LoginFragmentSex loginfragmentsex, String message) {
		super();
		fragment = loginfragmentsex;
		this.message = message;
	}

	public void run() {
		fragment.quickLoginTip.setText(message);
		// The fade runs from 10% to full opacity over 500 ms, so each new tip appears gradually.
		Animation animation = new AlphaAnimation(0.1F, 1F);
		animation.setDuration(500L);
		fragment.quickLoginTip.startAnimation(animation);
	}
}
