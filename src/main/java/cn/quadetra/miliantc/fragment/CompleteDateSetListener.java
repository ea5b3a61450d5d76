/*
 * Stores the date picked in a DatePickerDialog into LoginFragmentComplete's static year, month and
 * day fields, then writes it into the fragment's date label when that label exists.
 */
package cn.quadetra.miliantc.fragment;

import android.widget.DatePicker;

class CompleteDateSetListener implements android.app.DatePickerDialog.OnDateSetListener
{
	final LoginFragmentComplete fragment;

	CompleteDateSetListener(LoginFragmentComplete completefragment)
	{
		super();
		fragment = completefragment;
	}

	public void onDateSet(DatePicker datepicker, int year, int month, int dayOfMonth)
	{
		// These fields are static, so the picked date is shared by every LoginFragmentComplete and
		// also by LoginDateSetListener.
		LoginFragmentComplete.year = year;
		LoginFragmentComplete.month = month;
		LoginFragmentComplete.day = dayOfMonth;
		// DatePicker months are zero-based, so month 0 is shown as 1 and month 11 as 12. The three
		// numbers are joined by a fixed separator character.
		if(fragment.dateText != null)
			fragment.dateText.setText((new StringBuilder()).append(LoginFragmentComplete.year).append("\uFF0F").append(LoginFragmentComplete.month + 1).append("\uFF0F").append(LoginFragmentComplete.day).toString());
	}
}
