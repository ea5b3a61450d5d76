/*
 * Touch listener that swaps the idIcon background of LoginFragmentSex between pressed and normal
 * drawables.
 */
package cn.quadetra.miliantc.fragment;

import android.view.MotionEvent;
import android.view.View;

import cn.quadetra.miliantc.R;

class LoginSecondButtonTouchListener implements
		android.view.View.OnTouchListener {
	final LoginFragmentSex fragment;

	LoginSecondButtonTouchListener(LoginFragmentSex fragment) {
		super();
		this.fragment = fragment;
	}

	public boolean onTouch(View view, MotionEvent motionevent) {
		// UP and CANCEL both restore the normal background, so an interrupted press does not leave
		// the icon looking pressed.
		if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
			fragment.idIcon.setBackgroundResource(R.drawable.ic_login_round_down);
		else if (motionevent.getAction() == MotionEvent.ACTION_UP || motionevent.getAction() == MotionEvent.ACTION_CANCEL)
			fragment.idIcon.setBackgroundResource(R.drawable.ic_login_round);
		// Returning false keeps the event flowing to the view's own click handling.
		return false;
	}
}
