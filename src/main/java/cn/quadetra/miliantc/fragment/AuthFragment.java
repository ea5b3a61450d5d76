/*
 * Shows the two verification states and routes taps on them. Every onResume rereads the stored
 * user from AppStore, so the texts pick up changes made on the pages this one opens. The mobile
 * line shows the short mobile when there is one. The ID line comes from idCardState, which
 * AuthIdFragment also uses. A tap on either row opens FrameActivity with FRAGMENT 31 or 32.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quadetra.miliantc.FrameActivity;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.UserBeen;

/**
 * Verification hub: mobile (FrameActivity 31) and ID card (32), each with its state.
 */
public class AuthFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * The array is indexed directly by idcardStatus, so the order of the entries is the order of
	 * the status codes.
	 */
	static final String[] ID_CARD_STATES = {"未认证", "审核中", "已认证"};

	View backButton, mobileLayout, idLayout;
	TextView mobileText, idText;

	public static AuthFragment newInstance() {
		return new AuthFragment();
	}

	/**
	 * idcardStatus 0 none, 1 in review, 2 verified.
	 */
	static String idCardState(UserBeen user) {
		int status = user == null ? 0 : user.getIdcardStatus();
		// A null user counts as status 0, and a status outside 0 to 2 falls back to index 0. For
		// example, a status of 5 shows the first entry instead of throwing.
		return ID_CARD_STATES[status >= 0 && status < ID_CARD_STATES.length ? status : 0];
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_auth, null);
		backButton = view.findViewById(R.id.auth_iv_back);
		backButton.setOnClickListener(this);
		mobileLayout = view.findViewById(R.id.auth_lyt_mobile);
		mobileLayout.setOnClickListener(this);
		idLayout = view.findViewById(R.id.auth_lyt_id);
		idLayout.setOnClickListener(this);
		mobileText = (TextView) view.findViewById(R.id.auth_tv_mobile);
		idText = (TextView) view.findViewById(R.id.auth_tv_id);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		UserBeen user = AppStore.getMyUserBeen(getActivity());
		boolean verified = user != null && !TextUtils.isEmpty(user.getShortMobile());
		mobileText.setText(verified ? "已验证 " + user.getShortMobile() : "未验证");
		idText.setText(idCardState(user));
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			getActivity().finish();
		} else {
			Intent intent = new Intent(getActivity(), FrameActivity.class);
			// Any view other than the back arrow lands here, so only the mobile row gets 31 and
			// every other view, the ID row, gets 32.
			intent.putExtra("FRAGMENT", v == mobileLayout ? 31 : 32);
			startActivity(intent);
		}
	}
}
