/*
 * Touch listener that swaps the qqIcon background of LoginFragmentSex between pressed and normal
 * drawables.
 */
package cn.quadetra.miliantc.fragment;

import android.view.MotionEvent;
import android.view.View;

import cn.quadetra.miliantc.R;

class SexTouchListener implements android.view.View.OnTouchListener {
	final LoginFragmentSex fragment;

	SexTouchListener(LoginFragmentSex loginfragmentsex) {
		super();
		fragment = loginfragmentsex;
	}

	public boolean onTouch(View view, MotionEvent motionevent) {
		// UP and CANCEL both restore the normal drawable, so an interrupted press does not leave
		// the icon pressed.
		if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
			fragment.qqIcon.setBackgroundResource(R.drawable.ic_login_round_down);
		else if (motionevent.getAction() == MotionEvent.ACTION_UP || motionevent.getAction() == MotionEvent.ACTION_CANCEL)
			fragment.qqIcon.setBackgroundResource(R.drawable.ic_login_round);
		// Returning false leaves the event to the view's own click handling.
		return false;
	}
}
