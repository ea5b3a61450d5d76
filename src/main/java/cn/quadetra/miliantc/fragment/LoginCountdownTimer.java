package cn.quadetra.miliantc.fragment;

import android.os.CountDownTimer;

class LoginCountdownTimer extends CountDownTimer {
	final LoginFragmentSex fragment;

	LoginCountdownTimer(LoginFragmentSex fragment, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.fragment = fragment;
	}

	/**
	 * Nothing happens at finish, so the last tip shown stays on screen.
	 */
	public void onFinish() {
	}

	// Alternates the quick-login tip text on every tick
	public void onTick(long millisUntilFinished) {
		// An even pendingState shows the first tip and an odd one shows the second, so the tips
		// alternate.
		if (fragment.pendingState % 2 == 0) {
			fragment.showQuickLoginTip(
					"\u68C0\u6D4B\u5230\u4E0E\u8BE5\u8BBE\u5907\u7ED1\u5B9A\u7684\u8D26\u53F7");
		} else {
			fragment.showQuickLoginTip("\u70B9\u51FB\u767B\u5F55");
		}
		fragment.pendingState++;
	}
}
