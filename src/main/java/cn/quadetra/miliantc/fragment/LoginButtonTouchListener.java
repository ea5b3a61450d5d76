/*
 * Touch listener that swaps the qqIcon background of LoginFragmentSex between a pressed drawable
 * and a normal drawable as a press starts and ends.
 */
package cn.quadetra.miliantc.fragment;

import android.view.MotionEvent;
import android.view.View;

import cn.quadetra.miliantc.R;

class LoginButtonTouchListener implements android.view.View.OnTouchListener {
	final LoginFragmentSex fragment;

	LoginButtonTouchListener(LoginFragmentSex fragment) {
		super();
		this.fragment = fragment;
	}

	public boolean onTouch(View view, MotionEvent motionevent) {
		// CANCEL is handled together with UP, so the normal background comes back even when the
		// gesture is interrupted.
		if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
			fragment.qqIcon.setBackgroundResource(R.drawable.ic_login_round_down);
		else if (motionevent.getAction() == MotionEvent.ACTION_UP || motionevent.getAction() == MotionEvent.ACTION_CANCEL)
			fragment.qqIcon.setBackgroundResource(R.drawable.ic_login_round);
		// Returning false leaves the event unconsumed, so the view's own click handling still runs
		// after the background swap.
		return false;
	}
}
