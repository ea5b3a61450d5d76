package cn.quadetra.miliantc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

/**
 * Birthday page of the complete-info steps. The picked date stays in the static fields, which
 * CompleteInfoActivity joins as they are, so month counts from 1.
 */
public class CompleteBirthdayFragment extends BaseFragment implements DatePicker.OnDateChangedListener {

	public static int year = 1990;
	public static int month = 1;
	public static int day = 1;

	public static CompleteBirthdayFragment newInstance() {
		return new CompleteBirthdayFragment();
	}

	@Override
	public void onDateChanged(DatePicker view, int y, int m, int d) {
		year = y;
		month = m + 1;
		day = d;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		DatePicker picker = new DatePicker(getActivity());
		picker.init(year, month - 1, day, this);
		return picker;
	}
}
