/*
 * Runnable that starts the countdown timer held by LoginFragmentSex.
 */
package cn.quadetra.miliantc.fragment;

class LoginStartTimerRunnable implements Runnable {
	final LoginFragmentSex fragment;

	LoginStartTimerRunnable(LoginFragmentSex fragment) {
		super();
		this.fragment = fragment;
	}

	public void run() {
		fragment.countDownTimer.start();
	}
}
