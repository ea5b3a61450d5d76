package cn.quadetra.miliantc.fragment;

/**
 * Retries the automatic login.
 */
class LoginRetryRunnable implements Runnable {
	final LoginFragment fragment;

	LoginRetryRunnable(LoginFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void run() {
		// loginInfo is read when this runs, not when it is posted.
		fragment.autoLogin(fragment.loginInfo);
	}
}
