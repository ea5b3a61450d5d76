/*
 * Shows another user's profile, chosen by the "UID" argument, and offers actions on that user.
 * onCreateView builds the views and starts OtherUserLoadTask with the uid; bindUser fills the
 * screen from a loaded UserBeen. A finished avatar load reaches onImageLoaded through
 * OtherImageLoadListener, which starts BlurBackgroundTask; blurBitmap holds the result until
 * onDestroy recycles it. The helper classes get this fragment, which is why several fields are
 * package-visible. Until otherUser is set, every button except back is ignored.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quadetra.miliantc.AlbumActivity;
import cn.quadetra.miliantc.ChatActivity;
import cn.quadetra.miliantc.FrameActivity;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.app.ImageOptions;
import cn.quadetra.miliantc.beens.PhotoBeen;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.beens.UserSimpleBeen;
import cn.quadetra.miliantc.data.AlbumSet;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.logintype.AddressFormatter;
import cn.quadetra.miliantc.task.SayHiTask;
import cn.quadetra.miliantc.ui.ObservableScrollView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 查看他人资料
 */
public class ProfileOtherFragment extends BaseFragment implements View.OnClickListener {

	final Logger log = Logger.getLogger(ProfileOtherFragment.class);

	ImageView backgroundView;
	View titleBar;
	TextView titleText;
	View contentView;
	View sayHiButton, chatButton;
	private View backButton, focusButton, contactButton, reportButton, blockButton, giftButton;
	private ImageView avatarView, lifePhoto1, lifePhoto2, lifePhoto3;
	private TextView nameText, heightText, ageText, cityText, introText;

	UserBeen otherUser;
	Bitmap blurBitmap;
	int userId;

	public static ProfileOtherFragment newInstance(Bundle paramBundle) {
		ProfileOtherFragment frg = new ProfileOtherFragment();
		frg.setArguments(paramBundle);
		return frg;
	}

	/**
	 * Finds the view, makes this fragment its click listener and returns it, so each assignment
	 * below both stores and wires a button.
	 */
	private View bindClick(View view, int id) {
		View v = view.findViewById(id);
		v.setOnClickListener(this);
		return v;
	}

	private void initViews(View view) {
		backgroundView = (ImageView) view.findViewById(R.id.profile_other_iv_bg);
		contentView = view.findViewById(R.id.profile_other_content);
		((ObservableScrollView) view.findViewById(R.id.profile_other_scroll)).setScrollViewListener(new OtherScrollListener(this));
		titleBar = view.findViewById(R.id.profile_other_header_lyt);
		// The header starts fully transparent, both its background and its title color.
		// OtherScrollListener gets this fragment and can reach titleBar and titleText.
		titleBar.getBackground().setAlpha(0);
		titleText = (TextView) view.findViewById(R.id.profile_other_tv_title);
		titleText.setTextColor(Color.parseColor("#00FFFFFF"));
		backButton = bindClick(view, R.id.profile_other_btn_back);

		avatarView = (ImageView) bindClick(view, R.id.profile_other_iv_avatar);
		nameText = (TextView) view.findViewById(R.id.profile_other_tv_name);
		heightText = (TextView) view.findViewById(R.id.profile_other_tv_height);
		ageText = (TextView) view.findViewById(R.id.profile_other_tv_age);
		cityText = (TextView) view.findViewById(R.id.profile_other_tv_city);
		introText = (TextView) view.findViewById(R.id.profile_other_tv_intro);
		lifePhoto1 = (ImageView) bindClick(view, R.id.profile_other_life1);
		lifePhoto2 = (ImageView) bindClick(view, R.id.profile_other_life2);
		lifePhoto3 = (ImageView) bindClick(view, R.id.profile_other_life3);

		focusButton = bindClick(view, R.id.profile_other_btn_focus);
		contactButton = bindClick(view, R.id.profile_other_btn_contact);
		reportButton = bindClick(view, R.id.profile_other_btn_report);
		blockButton = bindClick(view, R.id.profile_other_btn_block);
		giftButton = bindClick(view, R.id.profile_other_btn_gift);
		sayHiButton = bindClick(view, R.id.profile_other_btn_hi);
		chatButton = bindClick(view, R.id.profile_other_btn_chat);
	}

	void bindUser(UserBeen user) {
		// The same options serve the avatar and the life photos, with the sex-based default
		// drawable as the placeholder.
		DisplayImageOptions options = ImageOptions.createOptionsNoMemCache(
				user.getSex() == 1 ? R.drawable.img_avatar_female : R.drawable.img_avatar_male);
		// Null fields keep whatever the layout shows instead of being set to null; age and height
		// are always written.
		if (user.getNick() != null) {
			titleText.setText(user.getNick());
			nameText.setText(user.getNick());
		}
		heightText.setText(user.getStature() + getResString(R.string.cm));
		ageText.setText(user.getAge() + getResString(R.string.years_of_age));
		String cityStr = AddressFormatter.format(user.getProvince(), user.getCity());
		if (!TextUtils.isEmpty(cityStr)) cityText.setText(cityStr);
		if (user.getIntro() != null) introText.setText(user.getIntro());

		// Only a loaded avatar reaches onImageLoaded and the blur step, so without a photo the
		// default background is set here instead.
		if (user.getPhoto() != null && !TextUtils.isEmpty(user.getPhoto().localuri)) {
			ImageLoader.getInstance().displayImage(user.getPhoto().localuri + "?imageMogr2/thumbnail/200x/crop/x200",
					avatarView, options, new OtherImageLoadListener(this));
		} else {
			avatarView.setImageResource(user.getSex() == 1 ? R.drawable.img_avatar_female : R.drawable.img_avatar_male);
			backgroundView.setBackgroundResource(R.drawable.bg_profile_bg_default);
		}

		List<PhotoBeen> pList = user.getListphoto();
		ImageView[] lifeViews = {lifePhoto1, lifePhoto2, lifePhoto3};
		// There are three fixed slots. With two photos, slots 0 and 1 show them and slot 2 becomes
		// INVISIBLE, keeping its space. A null entry hides its slot the same way.
		for (int i = 0; i < lifeViews.length; i++) {
			if (pList != null && pList.size() > i && pList.get(i) != null) {
				lifeViews[i].setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(pList.get(i).localuri + "?imageMogr2/thumbnail/200x/crop/x200",
						lifeViews[i], options);
			} else {
				lifeViews[i].setVisibility(View.INVISIBLE);
			}
		}
		// ShowImageRunnable gets this fragment and runs 300 ms after binding, posted on
		// contentView.
		contentView.postDelayed(new ShowImageRunnable(this), 300);
	}

	/* 头像加载完成后模糊作背景 */
	void onImageLoaded(String imageUri, View view, Bitmap loadedImage) {
		log.write("onImageLoaded:" + imageUri);
		// The blur runs on the thread pool rather than the default serial executor, so it does not
		// queue behind other AsyncTasks.
		new BlurBackgroundTask(this, loadedImage).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_profile_other, null);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// Without arguments userId stays 0, and that value is still passed to the load task.
			userId = bundle.getInt("UID");
			log.write("uid:" + userId + " from:" + bundle.getInt("FROM"));
		}
		initViews(view);
		new OtherUserLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userId);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Recycling frees the bitmap's pixels, and clearing the field keeps a recycled bitmap from
		// being used again.
		if (blurBitmap != null && !blurBitmap.isRecycled()) {
			blurBitmap.recycle();
			blurBitmap = null;
		}
	}

	/**
	 * Passes the type as "FRAGMENT" together with the other user's uid. onClick uses 5 for report,
	 * 13 for gift and 41 for contact; type 13 also carries the avatar URI when there is a photo.
	 */
	private void openFrame(int type) {
		Intent intent = new Intent().setClass(getActivity(), FrameActivity.class);
		Bundle b = new Bundle();
		b.putInt("FRAGMENT", type);
		b.putInt("UID", otherUser.getUid());
		if (type == 13 && otherUser.getPhoto() != null) b.putString("URL", otherUser.getPhoto().getLocaluri());
		intent.putExtras(b);
		startActivity(intent);
	}

	private void openChat() {
		// The chat screen receives a UserSimpleBeen with only uid, nick, photo and sex, sent as
		// Gson JSON under "USERBEEN".
		UserSimpleBeen been = new UserSimpleBeen();
		been.setUid(otherUser.getUid());
		been.setNick(otherUser.getNick());
		been.setPhoto(otherUser.getPhoto());
		been.setSex(otherUser.getSex());
		Intent intent = new Intent().setClass(getActivity(), ChatActivity.class);
		intent.putExtra("USERBEEN", new Gson().toJson(been));
		startActivity(intent);
	}

	private void openAlbum() {
		// With no photos the tap does nothing. Otherwise the list goes as JSON in an AlbumSet with
		// TYPE 0 and the nick.
		if (otherUser.getListphoto() == null || otherUser.getListphoto().isEmpty()) return;
		AlbumSet album = new AlbumSet();
		album.photoList = otherUser.getListphoto();
		Intent intent = new Intent().setClass(getActivity(), AlbumActivity.class);
		intent.putExtra("TYPE", 0);
		intent.putExtra("NICK", otherUser.getNick());
		intent.putExtra("ALBUM_LIST", new Gson().toJson(album));
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			getActivity().finish();
			return;
		}
		// 资料未加载完时不响应
		if (otherUser == null) return;
		if (v == sayHiButton) {
			// Both greeting buttons are disabled before the task starts, which keeps a second tap
			// from sending again. SayHiResultListener gets this fragment and can reach both
			// fields.
			sayHiButton.setClickable(false);
			chatButton.setClickable(false);
			new SayHiTask(getActivity(), null, new SayHiResultListener(this), 101).execute(otherUser.getUid(), 1);
		} else if (v == chatButton) {
			openChat();
		} else if (v == focusButton) {
			// Follow (action 1) and block (action 2) run on the thread pool, and OtherActionTask
			// toasts the outcome itself.
			new OtherActionTask(getActivity(), otherUser.getUid(), 1, "关注成功").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else if (v == blockButton) {
			new OtherActionTask(getActivity(), otherUser.getUid(), 2, "已加入黑名单").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else if (v == reportButton) {
			openFrame(5);
		} else if (v == giftButton) {
			openFrame(13);
		} else if (v == contactButton) {
			// vip直接查看联系方式
			if (AppStore.isSuperVip(getActivity())) {
				// Super VIPs get the contact data through PopupInfoDialogTask with the uid;
				// everyone else is sent to frame type 41.
				new PopupInfoDialogTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, otherUser.getUid());
			} else {
				openFrame(41);
			}
		} else if (v == avatarView || v == lifePhoto1 || v == lifePhoto2 || v == lifePhoto3) {
			// Tapping the avatar or any life photo opens the whole album.
			openAlbum();
		}
	}
}
