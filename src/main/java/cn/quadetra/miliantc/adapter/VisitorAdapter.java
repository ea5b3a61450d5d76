/*
 * Shows a list of UserSimpleBeen in item_visit rows: nickname, an age-and-place line, and the
 * avatar or a placeholder by sex. Each bind also sets or clears the avatar's click listener, which
 * opens that user's profile through VisitorClickListener.
 */
package cn.quadetra.miliantc.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.beens.UserSimpleBeen;
import cn.quadetra.miliantc.logintype.AddressFormatter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Binds follow-list users to item_visit rows. listType 1 lists the users followed, 2 the
 * followers; a non-VIP user cannot open the profiles of followers.
 */
public class VisitorAdapter extends BaseAdapter {

	Activity activity;
	private List<UserSimpleBeen> users;
	boolean isVip;
	int listType;
	private DisplayImageOptions displayOptions;

	public VisitorAdapter(Activity a, List<UserSimpleBeen> users, boolean isVip, int listType) {
		this.activity = a;
		this.users = users;
		this.isVip = isVip;
		this.listType = listType;
		// Empty URIs and failed loads show img_empty_photo; loaded images are cached in memory and
		// on disk.
		displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.img_empty_photo)
				.showImageOnFail(R.drawable.img_empty_photo).cacheInMemory(true).cacheOnDisk(true).build();
	}

	public UserSimpleBeen getUser(int position) {
		// Returns null for a null list or a position past the end.
		return users != null && position < users.size() ? users.get(position) : null;
	}

	@Override
	public int getCount() {
		return users != null ? users.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getUser(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are inflated without a parent; a recycled row is refilled in full below.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visit, null);
		}
		ImageView avatarView = (ImageView) convertView.findViewById(R.id.item_hi_avator);
		TextView nameView = (TextView) convertView.findViewById(R.id.item_hi_tv_name);
		TextView msgView = (TextView) convertView.findViewById(R.id.item_hi_tv_msg);
		UserSimpleBeen u = getUser(position);
		nameView.setText(TextUtils.isEmpty(u.getNick()) ? "" : u.getNick());
		String placeStr = AddressFormatter.formatAddress(u.getProvince(), u.getCity());
		// Age 25 shows as 25岁, followed by two spaces and the formatted place when
		// AddressFormatter returns non-empty text.
		msgView.setText(u.getAge() + "岁" + (TextUtils.isEmpty(placeStr) ? "" : "  " + placeStr));
		// A photo with a non-empty local uri loads with the thumbnail query; otherwise sex 1 gets
		// the female placeholder and any other value the male one.
		if (u.getPhoto() != null && !TextUtils.isEmpty(u.getPhoto().getLocaluri())) {
			ImageLoader.getInstance().displayImage(u.getPhoto().getLocaluri() + "?imageMogr2/thumbnail/200x/crop/x200",
					avatarView, displayOptions);
		} else {
			avatarView.setImageResource(u.getSex() == 1 ? R.drawable.img_avatar_female : R.drawable.img_avatar_male);
		}
		// Set on every bind, so a recycled row never keeps an earlier user's listener; a non-VIP
		// viewing listType 2 gets null and the tap does nothing.
		avatarView.setOnClickListener(isVip || listType == 1 ? new VisitorClickListener(this, u) : null);
		return convertView;
	}
}
