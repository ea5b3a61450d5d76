package cn.quadetra.miliantc.fragment;

import android.view.MotionEvent;
import android.view.View;

import cn.quadetra.miliantc.R;

/**
 * Same press feedback as the other login button, applied to idIcon.
 */
class LoginSecondButtonTouchListener implements
		android.view.View.OnTouchListener {
	final LoginFragmentSex fragment;

	LoginSecondButtonTouchListener(LoginFragmentSex fragment) {
		super();
		this.fragment = fragment;
	}

	/**
	 * Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL.
	 */
	public boolean onTouch(View view, MotionEvent motionevent) {
		if (motionevent.getAction() == 0)
			fragment.idIcon.setBackgroundResource(R.drawable.ic_login_round_down);
		else if (motionevent.getAction() == 1 || motionevent.getAction() == 3)
			fragment.idIcon.setBackgroundResource(R.drawable.ic_login_round);
		// Returning false lets the click listener still fire.
		return false;
	}
}
