/*
 * Shows the two sex buttons and forwards a pick. onClick hands the tapped button's id to
 * SexSelectHandler, which is given this fragment. It then reads the sex field and calls the
 * callback only if sex is no longer 2.
 */
package cn.quadetra.miliantc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quadetra.miliantc.R;

/**
 * Sex page of the complete-info steps. SexSelectHandler maps the tapped button to sex, which goes
 * to the callback.
 */
public class CompleteSexFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * The value 2 means nothing is picked; any other value is forwarded as a short.
	 */
	int sex = 2;
	TextView sexText;
	private CompleteSexCallback callback;

	/**
	 * The callback is kept in a field, not in the arguments, and may be null, in which case picks
	 * are not forwarded.
	 */
	public static CompleteSexFragment newInstance(CompleteSexCallback callback) {
		CompleteSexFragment f = new CompleteSexFragment();
		f.callback = callback;
		return f;
	}

	@Override
	public void onClick(View view) {
		new SexSelectHandler(this).onSexSelected(view.getId());
		if (callback != null && sex != 2) {
			callback.onSexSelected((short) sex);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_select_sex, container, false);
		view.findViewById(R.id.dialog_select_sex_male).setOnClickListener(this);
		view.findViewById(R.id.dialog_select_sex_female).setOnClickListener(this);
		return view;
	}
}
