/*
 * Shows the stored partner-preference ranges and province, validates the four range boxes on save,
 * and commits an edited copy through LovePrefCommitTask. The province spinner gets an extra first
 * row with key "0" for "no limit", so a stored province of 0 selects it. Parsing, lookup and key
 * reading reuse the static helpers of ProfileEditFragment.
 */
package cn.quadetra.miliantc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.adapter.SpinnerAdapter;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.app.AreaXmlReader;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Edits my partner preferences (age and height ranges, province, 0 = 不限) on a copy of the stored
 * user and commits it through LovePrefCommitTask.
 */
public class ProfileLovePrefFragment extends BaseFragment implements View.OnClickListener {

	final Logger log = Logger.getLogger(ProfileLovePrefFragment.class);

	View backButton, saveButton;
	EditText ageMinEdit, ageMaxEdit, statureMinEdit, statureMaxEdit;
	Spinner provinceSpinner;
	List<Map<String, String>> provinces;
	UserBeen user;

	public static ProfileLovePrefFragment newInstance() {
		return new ProfileLovePrefFragment();
	}

	/**
	 * Zero or negative stored values show as an empty box rather than "0".
	 */
	static void showValue(EditText edit, int value) {
		edit.setText(value > 0 ? "" + value : "");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_profile_lovepref, null);
		backButton = view.findViewById(R.id.lovepref_iv_back);
		backButton.setOnClickListener(this);
		saveButton = view.findViewById(R.id.lovepref_tv_save);
		saveButton.setOnClickListener(this);
		ageMinEdit = (EditText) view.findViewById(R.id.lovepref_et_age_min);
		ageMaxEdit = (EditText) view.findViewById(R.id.lovepref_et_age_max);
		statureMinEdit = (EditText) view.findViewById(R.id.lovepref_et_stature_min);
		statureMaxEdit = (EditText) view.findViewById(R.id.lovepref_et_stature_max);
		provinceSpinner = (Spinner) view.findViewById(R.id.lovepref_sp_province);
		user = AppStore.getMyUserBeen(getActivity());
		// Without a stored user the activity closes and the boxes stay empty.
		if (user == null) {
			getActivity().finish();
			return view;
		}
		showValue(ageMinEdit, user.getLoveAgeMin());
		showValue(ageMaxEdit, user.getLoveAgeMax());
		showValue(statureMinEdit, user.getLoveStatureMin());
		showValue(statureMaxEdit, user.getLoveStatureMax());
		provinces = AreaXmlReader.readProvinces(getActivity());
		Map<String, String> any = new HashMap<String, String>();
		any.put("key", "0");
		any.put("value", "不限");
		// The "no limit" row is put at index 0, so indexOf's fallback of 0 also lands on it when
		// the saved province is not in the list.
		provinces.add(0, any);
		provinceSpinner.setAdapter(new SpinnerAdapter(getActivity(), provinces));
		provinceSpinner.setSelection(ProfileEditFragment.indexOf(provinces, user.getLoveProvince()));
		return view;
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			getActivity().finish();
			return;
		}
		// An empty box reads as -1. Each of the four boxes must therefore hold a number before the
		// checks below can pass, even when it was shown empty.
		int ageMin = ProfileEditFragment.readInt(ageMinEdit);
		int ageMax = ProfileEditFragment.readInt(ageMaxEdit);
		int statureMin = ProfileEditFragment.readInt(statureMinEdit);
		int statureMax = ProfileEditFragment.readInt(statureMaxEdit);
		// Every bound is checked and so are both orders. For example 20 to 30 passes, while 30 to
		// 20 fails with the age message, as does a min of 17.
		if (ageMin < 18 || ageMax > 99 || ageMin > ageMax) {
			ToastUtil.show(getActivity(), "年龄范围应在18到99岁之间");
		} else if (statureMin < 100 || statureMax > 250 || statureMin > statureMax) {
			ToastUtil.show(getActivity(), "身高范围应在100到250厘米之间");
		} else {
			// The casts cannot overflow here: the checks limit ages to 18 to 99 and heights to 100
			// to 250.
			UserBeen edited = (UserBeen) user.deepCopy();
			edited.loveAgeMin = (short) ageMin;
			edited.loveAgeMax = (short) ageMax;
			edited.loveStatureMin = (short) statureMin;
			edited.loveStatureMax = (short) statureMax;
			// Choosing the first row stores province 0.
			edited.loveProvince = ProfileEditFragment.selectedKey(provinces, provinceSpinner);
			log.write("commit love pref:" + edited);
			new LovePrefCommitTask(this).execute(edited);
		}
	}
}
