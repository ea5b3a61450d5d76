package cn.quadetra.miliantc.fragment;

/**
 * Retries the login with the stored device account.
 */
class LoginRetryRunnable implements Runnable {
	final LoginFragmentSex fragment;

	LoginRetryRunnable(LoginFragmentSex fragment) {
		super();
		this.fragment = fragment;
	}

	public void run() {
		// The stored device account is read when this runs, not when it is posted.
		fragment.quickLogin();
	}
}
