/*
 * Fills a form from the stored user, lets the province spinner drive which cities the city spinner
 * offers, validates the form on save and starts the commit task with an edited copy. onCreateView
 * loads the user and provinces, onItemSelected reloads cities whenever the province changes, and
 * onClick either closes the screen or validates and commits. The static helpers readInt, indexOf
 * and selectedKey are shared with ProfileLovePrefFragment.
 */
package cn.quadetra.miliantc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.adapter.SpinnerAdapter;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.app.AreaXmlReader;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;

import java.util.List;
import java.util.Map;

/**
 * Edits my basic data (nick, age, height, province and city, intro, QQ, WeChat) on a copy of the
 * stored user and commits it through ProfileEditCommitTask.
 */
public class ProfileEditFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

	final Logger log = Logger.getLogger(ProfileEditFragment.class);

	View backButton, saveButton;
	EditText nickEdit, ageEdit, statureEdit, introEdit, qqEdit, weixinEdit;
	Spinner provinceSpinner, citySpinner;
	List<Map<String, String>> provinces, cities;
	/**
	 * The stored user; it is only read, and edits go to a deep copy made on save.
	 */
	UserBeen user;

	public static ProfileEditFragment newInstance() {
		return new ProfileEditFragment();
	}

	/**
	 * The number in the box, or -1 when it holds none.
	 */
	static int readInt(EditText edit) {
		// Trimming allows " 25 " to read as 25. Empty text, letters or a number too large for int
		// all throw and give -1, which every range check here rejects.
		try {
			return Integer.parseInt(edit.getText().toString().trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * Finds the spinner row whose "key" equals the number as a string. If no row matches, for
	 * example when a stored city of 0 has no row, it returns 0, so the first row is selected
	 * rather than nothing.
	 */
	static int indexOf(List<Map<String, String>> list, int key) {
		for (int i = 0; i < list.size(); i++) {
			if (("" + key).equals(list.get(i).get("key"))) {
				return i;
			}
		}
		return 0;
	}

	static short selectedKey(List<Map<String, String>> list, Spinner spinner) {
		int i = spinner.getSelectedItemPosition();
		// Returns 0 when the list is not loaded yet, nothing is selected, or the position is past
		// the list's end. Otherwise the row's key string is parsed as a short.
		return list == null || i < 0 || i >= list.size() ? 0 : Short.parseShort(list.get(i).get("key"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_profile_edit, null);
		backButton = view.findViewById(R.id.edit_iv_back);
		backButton.setOnClickListener(this);
		saveButton = view.findViewById(R.id.edit_tv_save);
		saveButton.setOnClickListener(this);
		nickEdit = (EditText) view.findViewById(R.id.edit_et_nick);
		ageEdit = (EditText) view.findViewById(R.id.edit_et_age);
		statureEdit = (EditText) view.findViewById(R.id.edit_et_stature);
		introEdit = (EditText) view.findViewById(R.id.edit_et_intro);
		qqEdit = (EditText) view.findViewById(R.id.edit_et_qq);
		weixinEdit = (EditText) view.findViewById(R.id.edit_et_weixin);
		provinceSpinner = (Spinner) view.findViewById(R.id.edit_sp_province);
		citySpinner = (Spinner) view.findViewById(R.id.edit_sp_city);
		user = AppStore.getMyUserBeen(getActivity());
		// Without a stored user there is nothing to edit, so the activity is closed and the fields
		// stay unfilled.
		if (user == null) {
			getActivity().finish();
			return view;
		}
		nickEdit.setText(user.getNick());
		// Age and height are shown through string concatenation because setText with a bare int
		// would be taken as a resource id.
		ageEdit.setText("" + user.getAge());
		statureEdit.setText("" + user.getStature());
		introEdit.setText(user.getIntro());
		qqEdit.setText(user.getQq());
		weixinEdit.setText(user.getWeixin());
		provinces = AreaXmlReader.readProvinces(getActivity());
		provinceSpinner.setAdapter(new SpinnerAdapter(getActivity(), provinces));
		// The saved province is selected before the listener is attached; the spinner still
		// reports that selection afterwards, which is what fills the city spinner the first time.
		provinceSpinner.setSelection(indexOf(provinces, user.getProvince()));
		provinceSpinner.setOnItemSelectedListener(this);
		return view;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The cities are read again for the chosen province's key each time. The user's saved city
		// is selected if that province has it, and otherwise row 0 is.
		cities = AreaXmlReader.readCities(getActivity(), provinces.get(position).get("key"));
		citySpinner.setAdapter(new SpinnerAdapter(getActivity(), cities));
		citySpinner.setSelection(indexOf(cities, user.getCity()));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onClick(View v) {
		// Every click other than the back button is handled as save.
		if (v == backButton) {
			getActivity().finish();
			return;
		}
		String nick = nickEdit.getText().toString().trim();
		int age = readInt(ageEdit);
		int stature = readInt(statureEdit);
		// The checks run in order and only the first failure is toasted. For example age 17 with
		// an empty height shows only the age message.
		if (nick.length() == 0) {
			ToastUtil.show(getActivity(), "请输入昵称");
		} else if (age < 18 || age > 99) {
			ToastUtil.show(getActivity(), "年龄应在18到99岁之间");
		} else if (stature < 100 || stature > 250) {
			ToastUtil.show(getActivity(), "身高应在100到250厘米之间");
		} else {
			// Working on a deep copy keeps the stored user unchanged when the commit later fails.
			// The short casts are safe because the ranges were checked: age 18 to 99, height 100
			// to 250.
			UserBeen edited = (UserBeen) user.deepCopy();
			edited.nick = nick;
			edited.age = (short) age;
			edited.stature = (short) stature;
			edited.province = selectedKey(provinces, provinceSpinner);
			// If cities was never loaded, selectedKey gives city 0.
			edited.city = selectedKey(cities, citySpinner);
			edited.intro = introEdit.getText().toString().trim();
			edited.qq = qqEdit.getText().toString().trim();
			edited.weixin = weixinEdit.getText().toString().trim();
			log.write("commit profile:" + edited);
			new ProfileEditCommitTask(this).execute(edited);
		}
	}
}
