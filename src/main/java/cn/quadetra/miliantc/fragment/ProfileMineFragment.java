/*
 * Shows the logged-in user's stored profile on the "mine" tab and routes its taps. onCreateView
 * binds the views, attaches this listener to the avatar and every entry row, then calls
 * refreshMineInfo. refreshProfile either redraws from the store or asks the host activity to fetch
 * the user first, with onValue redrawing when that fetch reports back. Avatar taps open a photo
 * dialog whose listener gets this fragment, so uploads end in onUploadSuccess or onUploadFailed.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quadetra.miliantc.AlbumActivity;
import cn.quadetra.miliantc.FrameActivity;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.app.ImageOptions;
import cn.quadetra.miliantc.app.IntCallback;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.AddressFormatter;
import cn.quadetra.miliantc.ui.AddPhotoDialog;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Tab 3 of Main: my data, avatar and VIP state, and the entries to my screens. Each entry row of
 * mine_lyt_entries carries its FrameActivity type as tag; the album row opens AlbumActivity.
 */
public class ProfileMineFragment extends BaseFragment implements View.OnClickListener, IntCallback {

	final Logger log = Logger.getLogger(ProfileMineFragment.class);

	ImageView avatarView;
	TextView nickText, idText, infoText, vipText, authText;

	public static ProfileMineFragment newInstance() {
		return new ProfileMineFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_profile_mine, null);
		avatarView = (ImageView) view.findViewById(R.id.mine_iv_avatar);
		avatarView.setOnClickListener(this);
		nickText = (TextView) view.findViewById(R.id.mine_tv_nick);
		idText = (TextView) view.findViewById(R.id.mine_tv_id);
		infoText = (TextView) view.findViewById(R.id.mine_tv_info);
		vipText = (TextView) view.findViewById(R.id.mine_tv_vip);
		authText = (TextView) view.findViewById(R.id.mine_tv_auth);
		ViewGroup entries = (ViewGroup) view.findViewById(R.id.mine_lyt_entries);
		// Every direct child of the entries layout gets this listener; onClick then tells the rows
		// apart by id and tag.
		for (int i = 0; i < entries.getChildCount(); i++) {
			entries.getChildAt(i).setOnClickListener(this);
		}
		refreshMineInfo();
		return view;
	}

	/**
	 * Binds the stored user to the views.
	 */
	public void refreshMineInfo() {
		UserBeen user = AppStore.getMyUserBeen(getActivity());
		// Returns quietly when the views are not built yet, no user is stored, or the fragment is
		// detached. This lets callers ask for a refresh at any time.
		if (avatarView == null || user == null || !isAdded()) {
			return;
		}
		log.debug("refreshMineInfo uid:" + user.getUid());
		// The default drawable for the user's sex is set first. It stays when there is no photo
		// and is also the placeholder while the thumbnail loads.
		avatarView.setImageResource(user.getSex() == 1 ? R.drawable.img_avatar_female : R.drawable.img_avatar_male);
		if (user.getPhoto() != null && !TextUtils.isEmpty(user.getPhoto().getLocaluri())) {
			// The thumbnail query is appended to the stored URI. The options skip the memory
			// cache, so a newly uploaded avatar under the same URI is loaded again.
			ImageLoader.getInstance().displayImage(user.getPhoto().getLocaluri() + "?imageMogr2/thumbnail/200x/crop/x200",
					avatarView, ImageOptions.createOptionsNoMemCache(user.getSex() == 1 ? R.drawable.img_avatar_female : R.drawable.img_avatar_male));
		}
		nickText.setText(user.getNick() == null ? "" : user.getNick());
		idText.setText("ID：" + (user.getMlId() == null ? "" : user.getMlId()));
		// Age, height and the formatted province and city go on one line, separated by two spaces.
		infoText.setText(user.getAge() + getResString(R.string.years_of_age) + "  " + user.getStature() + getResString(R.string.cm)
				+ "  " + AddressFormatter.format(user.getProvince(), user.getCity()));
		// Super VIP days take precedence. With svip 0 and overdays 5 the text is "VIP，剩余5天"; with
		// both at 0 it shows the plain-user text.
		if (user.getSvipoverdays() > 0) {
			vipText.setText("超级VIP，剩余" + user.getSvipoverdays() + "天");
		} else if (user.getOverdays() > 0) {
			vipText.setText("VIP，剩余" + user.getOverdays() + "天");
		} else {
			vipText.setText("普通用户");
		}
		// The ID-card state is redrawn with the rest of the profile.
		refreshIdCardStatus();
	}

	public void refreshIdCardStatus() {
		UserBeen user = AppStore.getMyUserBeen(getActivity());
		if (authText != null) {
			// The user may be null here; the text comes from AuthFragment.idCardState with
			// whatever was stored.
			authText.setText(AuthFragment.idCardState(user));
		}
	}

	/**
	 * With reload the user is fetched from the server first; otherwise the stored one is shown.
	 */
	public void refreshProfile(boolean reload) {
		log.debug("refreshProfile:" + reload);
		// A reload is only possible when the host is an ActivitySupport; any other host falls back
		// to redrawing from the store.
		if (reload && getActivity() instanceof ActivitySupport) {
			((ActivitySupport) getActivity()).runUserInfoTask(this);
		} else {
			refreshMineInfo();
		}
	}

	@Override
	public void onValue(int value) {
		// The value itself is ignored; the callback only signals that the stored user may have
		// changed.
		refreshMineInfo();
	}

	public void onUploadSuccess() {
		log.write("upload avatar success");
		refreshMineInfo();
		ToastUtil.show(getActivity(), "上传成功");
	}

	public void onUploadFailed() {
		// A failed upload is only logged and the current avatar stays.
		log.write("upload avatar failed");
	}

	@Override
	public void onClick(View v) {
		if (v == avatarView) {
			AddPhotoDialog dialog = new AddPhotoDialog();
			Bundle args = new Bundle();
			args.putString("TITLE", "上传头像");
			dialog.setArguments(args);
			dialog.setActivity(getActivity());
			dialog.setPhotoListener(new MinePhotoPickListener(this));
			dialog.show(getFragmentManager(), "avatar");
		} else if (v.getId() == R.id.mine_tv_album) {
			Intent intent = new Intent(getActivity(), AlbumActivity.class);
			intent.putExtra("TYPE", 1);
			startActivity(intent);
		} else if (v.getTag() != null) {
			// The tag must hold an integer string, which becomes the FrameActivity type. Rows
			// without a tag do nothing.
			int type = Integer.parseInt(v.getTag().toString());
			Intent intent = new Intent(getActivity(), FrameActivity.class);
			intent.putExtra("FRAGMENT", type);
			// Type 13 also needs the own uid and the avatar URI. The URI is null when no photo is
			// stored.
			if (type == 13) {
				UserBeen user = AppStore.getMyUserBeen(getActivity());
				intent.putExtra("UID", AppStore.getLoginUid(getActivity()));
				intent.putExtra("URL", user != null && user.getPhoto() != null ? user.getPhoto().getLocaluri() : null);
			}
			startActivity(intent);
		}
	}
}
