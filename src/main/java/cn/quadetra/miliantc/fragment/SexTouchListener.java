package cn.quadetra.miliantc.fragment;

import android.view.MotionEvent;
import android.view.View;

import cn.quadetra.miliantc.R;

/**
 * Press feedback for the first icon on the sex screen.
 */
class SexTouchListener implements android.view.View.OnTouchListener {
	final LoginFragmentSex fragment;

	SexTouchListener(LoginFragmentSex loginfragmentsex) {
		super();
		fragment = loginfragmentsex;
	}

	/**
	 * Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL.
	 */
	public boolean onTouch(View view, MotionEvent motionevent) {
		if (motionevent.getAction() == 0)
			fragment.qqIcon.setBackgroundResource(R.drawable.ic_login_round_down);
		else if (motionevent.getAction() == 1 || motionevent.getAction() == 3)
			fragment.qqIcon.setBackgroundResource(R.drawable.ic_login_round);
		// Returning false keeps click handling working.
		return false;
	}
}
