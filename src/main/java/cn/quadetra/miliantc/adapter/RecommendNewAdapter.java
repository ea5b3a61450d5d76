/*
 * Keeps its own list of users and binds each one to a row with a square, round-cornered photo,
 * nick, age, place and an svip badge. The constructor picks the placeholder from the sex of the
 * app's own user, builds cached display options, and sizes photos at half of the reduced screen
 * width. Callers change the list with append, prepend and clear. getView recycles rows through a
 * RecommendNewViewHolder.
 */
package cn.quadetra.miliantc.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.beens.UserSimpleBeen;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ScreenUtil;
import cn.quadetra.miliantc.logintype.AddressFormatter;
import cn.vikinginc.library.ui.view.RoundAngleImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;
import java.util.List;

public class RecommendNewAdapter extends BaseAdapter {

	private final Logger logger = Logger.getLogger(RecommendNewAdapter.class);
	private Activity activity;
	private LinkedList<UserSimpleBeen> items;
	/**
	 * After the constructor runs, this holds the screen width minus three 8dp margins.
	 */
	private int screenWidth = 0;
	/**
	 * Half of the reduced screen width. It stays 0 when the screen width is unknown, which leaves
	 * the photo at its layout size.
	 */
	private int imageWidth = 0;
	int placeholderRes;
	/**
	 * Alpha animation from 0.6 to full opacity over 500 ms, built in the constructor.
	 */
	Animation fadeIn;

	DisplayImageOptions displayOptions;

	public RecommendNewAdapter(Activity a) {
		this.activity = a;
		items = new LinkedList<UserSimpleBeen>();
		placeholderRes = R.drawable.img_empty_photo;
		UserBeen myU = AppStore.getMyUserBeen(activity);
		if (myU != null) {
			// When the own user's sex is 1, the placeholder is the male avatar; any other value
			// gives the female one. With no own user, it stays the empty photo.
			if (myU.getSex() == 1) {
				logger.log("SEX_FEMALE");
				placeholderRes = R.drawable.img_avatar_male;
			} else {
				logger.log("SEX_MALE");
				placeholderRes = R.drawable.img_avatar_female;
			}
		}
		// The placeholder also stands in for an empty uri and for a failed load, and images are
		// cached both in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(placeholderRes).showImageOnFail(placeholderRes).cacheInMemory(true)
				.cacheOnDisk(true).build();
		// ==============================
		screenWidth = ScreenUtil.getScreenWidth(activity);
		if (screenWidth > 0) {
			try {
				// Example: a 1080-pixel screen with the margin resolving to 24 pixels gives 1080 -
				// 72 = 1008, so each photo is 504 pixels square.
				screenWidth = (int) (screenWidth - 3 * activity.getResources().getDimension(R.dimen.margin_8dp));
				imageWidth = screenWidth / 2;
			} catch (ArithmeticException e) {

			} catch (Exception e) {

			}
			logger.log("imgW=" + imageWidth);
		}
		fadeIn = new AlphaAnimation(0.6f, 1);
		fadeIn.setDuration(500);
	}

	public UserSimpleBeen getUserAt(int position) {
		if (items != null && position < items.size()) {
			return items.get(position);
		} else {
			logger.log("getItem error");
			return null;
		}
	}

	/**
	 * Neither this method nor append or prepend notifies the view, so callers must refresh the
	 * list themselves.
	 */
	public void clear() {
		if (items != null && items.size() > 0) {
			items.clear();
		}
	}

	/**
	 * Adds the users to the end in the given order. A null or empty list is ignored.
	 */
	public void append(List<UserSimpleBeen> users) {
		if (users != null && users.size() > 0) {
			items.addAll(users);
		}
	}

	public void prepend(List<UserSimpleBeen> users) {
		if (users != null && users.size() > 0) {
			// Each user is pushed to the front in turn, so the batch ends up reversed: prepending
			// [a, b, c] to [x] gives [c, b, a, x].
			for (UserSimpleBeen uu : users) {
				items.addFirst(uu);
			}
		}
	} 

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getUserAt(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecommendNewViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			convertView = inflater.inflate(R.layout.item_recommend_new, null);
			holder = new RecommendNewViewHolder(this);
			holder.avatarView = (RoundAngleImageView) convertView.findViewById(R.id.item_recommend_avator);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_recommend_tv_name);
			holder.ageView = (TextView) convertView.findViewById(R.id.item_recommend_tv_age);
			holder.placeView = (TextView) convertView.findViewById(R.id.item_recommend_tv_place);
			holder.svipView = (ImageView) convertView.findViewById(R.id.item_recommend_iv_svip);
			if (imageWidth > 0) {
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imageWidth, imageWidth);
				holder.avatarView.setLayoutParams(lp);
			}
			convertView.setTag(holder);
		} else {
			holder = (RecommendNewViewHolder) convertView.getTag();
			// 解决头像错位、重叠
			holder.avatarView.setImageResource(placeholderRes);
		}
		if (null != items && items.size() > position) {
			UserSimpleBeen u = items.get(position);
			if (u != null) {
				// name
				holder.nameView.setText(u.getNick());
				// age
				holder.ageView.setText(u.getAge() + "岁");
				// place
				String placeStr = AddressFormatter.formatAddress(u.getProvince(), u.getCity());
				holder.placeView.setText(placeStr);
				// svip
				if (u.getSvipoverdays() > 0) {
					holder.svipView.setVisibility(View.VISIBLE);
				} else {
					holder.svipView.setVisibility(View.GONE);
				}
				// photo
				if (u.getPhoto() != null && !TextUtils.isEmpty(u.getPhoto().localuri)) {
					// Appends the same thumbnail query, and the listeners receive this adapter,
					// the uri and the holder.
					String uri = u.getPhoto().localuri + "?imageMogr2/thumbnail/200x/crop/x200";
					try {
						ImageLoader.getInstance().displayImage(uri, holder.avatarView, displayOptions,
								new RecommendNewImageListener(this, uri, holder), new RecommendNewProgressListener(this));
					} catch (Exception e) {
						logger.log(e.getMessage());
						logger.log(e.toString());
					}
				} else {
					if (u.getSex() == 0) holder.avatarView.setImageResource(R.drawable.img_avatar_male);
					else holder.avatarView.setImageResource(R.drawable.img_avatar_female);
				}
			}
		}

		return convertView;
	}

}
