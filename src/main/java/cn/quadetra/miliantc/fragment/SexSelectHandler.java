/*
 * Applies a sex chosen in a selection dialog to CompleteSexFragment. It stores the choice as an
 * int and updates the fragment's label when that label exists.
 */
package cn.quadetra.miliantc.fragment;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.ui.OnSexSelectedListener;

class SexSelectHandler implements OnSexSelectedListener {
	final CompleteSexFragment fragment;

	SexSelectHandler(CompleteSexFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onSexSelected(int viewId) {
		// Male maps to 0 and female to 1. Any other view id leaves both the stored sex and the
		// label unchanged.
		if (viewId == R.id.dialog_select_sex_male) {
			fragment.sex = 0;
			if (fragment.sexText != null)
				fragment.sexText.setText("\u7537");
			return;
		}
		if (viewId == R.id.dialog_select_sex_female) {
			fragment.sex = 1;
			if (fragment.sexText != null)
				fragment.sexText.setText("\u5973");
		}
	}
}
