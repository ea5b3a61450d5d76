/*
 * Runnable that starts the countdown timer held by LoginFragmentSex.
 */
package cn.quadetra.miliantc.fragment;

class SexStartTimerRunnable implements Runnable {
	final LoginFragmentSex fragment;

	SexStartTimerRunnable(LoginFragmentSex fragment) {
		super();
		this.fragment = fragment;
	}

	public void run() {
		fragment.countDownTimer.start();
	}
}
