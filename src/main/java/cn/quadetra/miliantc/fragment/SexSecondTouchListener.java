/*
 * Touch listener that swaps the idIcon background of LoginFragmentSex between pressed and normal
 * drawables.
 */
package cn.quadetra.miliantc.fragment;

import android.view.MotionEvent;
import android.view.View;

import cn.quadetra.miliantc.R;

class SexSecondTouchListener implements
		android.view.View.OnTouchListener {
	final LoginFragmentSex fragment;

	SexSecondTouchListener(LoginFragmentSex loginfragmentsex) {
		super();
		fragment = loginfragmentsex;
	}

	public boolean onTouch(View view, MotionEvent motionevent) {
		// DOWN sets the pressed drawable. UP or CANCEL restores the normal one, so an aborted
		// gesture does not leave it pressed.
		if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
			fragment.idIcon.setBackgroundResource(R.drawable.ic_login_round_down);
		else if (motionevent.getAction() == MotionEvent.ACTION_UP || motionevent.getAction() == MotionEvent.ACTION_CANCEL)
			fragment.idIcon.setBackgroundResource(R.drawable.ic_login_round);
		// Returning false lets the view's click listener still receive the gesture.
		return false;
	}
}
