/*
 * Stores the date picked in a DatePickerDialog into LoginFragmentComplete's static fields and
 * shows it in the fragment's date label when that label exists.
 */
package cn.quadetra.miliantc.fragment;

import android.widget.DatePicker;

class LoginDateSetListener implements
		android.app.DatePickerDialog.OnDateSetListener {
	final LoginFragmentComplete fragment;

	LoginDateSetListener(LoginFragmentComplete fragment) {
		super();
		this.fragment = fragment;
	}

	/**
	 * year, month and day are static, so they are shared by every LoginFragmentComplete.
	 */
	public void onDateSet(DatePicker datepicker, int year, int month, int dayOfMonth) {
		LoginFragmentComplete.year = year;
		LoginFragmentComplete.month = month;
		LoginFragmentComplete.day = dayOfMonth;
		if (fragment.dateText != null) {
			// The month is zero-based from DatePicker and is shown plus one, so month 0 displays
			// as 1. The label is skipped when dateText is null, but the static fields are still
			// updated.
			fragment.dateText.setText((new StringBuilder()).append(LoginFragmentComplete.year)
					.append("\uFF0F").append(LoginFragmentComplete.month + 1).append("\uFF0F")
					.append(LoginFragmentComplete.day).toString());
		}
	}
}
