/*
 * Binds a list of visit records to rows that show the visitor's avatar, nick, age and place, the
 * visit time and a greeting label. When the adapter is built for the inbox, a tap on the avatar
 * opens FrameActivity for that user, and a tap on the label sends a greeting through sayHi, whose
 * result goes to SayHiResultListener.
 */
package cn.quadetra.miliantc.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.beens.UserSimpleBeen;
import cn.quadetra.miliantc.beens.VisitBeen;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.logintype.AddressFormatter;
import cn.quadetra.miliantc.task.SayHiTask;
import cn.vikinginc.library.ui.view.CircleImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class VisitAdapter extends BaseAdapter {

	final Logger logger = Logger.getLogger(VisitAdapter.class);
	Activity activity;
	private List<VisitBeen> visits;
	/**
	 * Set from isInbox. Rows get click listeners only when this is true.
	 */
	boolean showActions = false;
	int placeholderRes;
	private DisplayImageOptions displayOptions;

	public VisitAdapter(Activity a, List<VisitBeen> v, boolean isInbox) {
		this.activity = a;
		this.visits = v;
		this.showActions = isInbox;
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
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(placeholderRes).showImageOnFail(placeholderRes).cacheInMemory(true)
				.cacheOnDisk(true).build();
	}

	/**
	 * Sends a greeting to uid through SayHiTask, passing 1 as the second execute argument. The
	 * result goes to a SayHiResultListener bound to this adapter and uid.
	 */
	final void sayHi(int uid) {
		new SayHiTask(activity, null, new SayHiResultListener(this, uid), 101).execute(uid, 1);
	}

	public VisitBeen getVisitAt(int position) {
		// Returns null for null visits or for a position at or past the end.
		return visits != null && position < visits.size() ? visits.get(position) : null;
	}

	@Override
	public int getCount() {
		return visits != null ? visits.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getVisitAt(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VisitViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			convertView = inflater.inflate(R.layout.item_visit, null);
			holder = new VisitViewHolder(this);
			holder.avatarView = (CircleImageView) convertView.findViewById(R.id.item_hi_avator);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_hi_tv_name);
			holder.msgView = (TextView) convertView.findViewById(R.id.item_hi_tv_msg);
			holder.timeView = (TextView) convertView.findViewById(R.id.item_hi_tv_time);
			holder.statusView = (TextView) convertView.findViewById(R.id.item_hi_tv_status);
			convertView.setTag(holder);
		} else {
			holder = (VisitViewHolder) convertView.getTag();
			// 解决头像错位、重叠
			holder.avatarView.setImageResource(placeholderRes);
		}
		// A visit must exist for every position requested, because its user and time are read
		// directly.
		VisitBeen v = getVisitAt(position);
		UserSimpleBeen u = v.getUsb();
		if (u != null) {
			holder.nameView.setText(u.getNick());
			String placeStr = AddressFormatter.formatAddress(u.getProvince(), u.getCity());
			// Empty unless age is positive and a place exists. For example, age 25 gives "25岁",
			// two spaces, then placeStr.
			holder.msgView.setText(u.getAge() > 0 && !TextUtils.isEmpty(placeStr) ? u.getAge() + "岁"
					+ "  " + placeStr : "");

			holder.timeView.setText(v.getVisitTime());
			
			holder.statusView.setText("打招呼");
			// Visibility is restored every time, because rows without a user hide the label and
			// views are recycled.
			holder.statusView.setVisibility(View.VISIBLE);
			holder.statusView.setTextColor(activity.getResources().getColor(R.color.color_DD4000));
			// photo
			if (u.getPhoto() != null && !TextUtils.isEmpty(u.getPhoto().getLocaluri())) {
				// Appends the fixed thumbnail query and loads with the cached options, so a failed
				// load shows the placeholder.
				String uri = u.getPhoto().getLocaluri() + "?imageMogr2/thumbnail/200x/crop/x200";
				ImageLoader.getInstance().displayImage(uri, holder.avatarView, displayOptions);
			} else {
				// Without a photo, sex 0 shows the male default avatar and any other value shows
				// the female one.
				if (u.getSex() == 0) {
					holder.avatarView.setImageResource(R.drawable.img_avatar_male);
				} else {
					holder.avatarView.setImageResource(R.drawable.img_avatar_female);
				}
			}
			if (showActions) {
				// New listeners replace any left on a recycled view, so a tap always acts on the
				// user now shown.
				holder.avatarView.setOnClickListener(new VisitAvatarClickListener(this, u));
				holder.statusView.setOnClickListener(new SayHiClickListener(this, u));
			}
		} else {
			// A visit without its user shows nothing of the row's last user, and no action.
			holder.nameView.setText("");
			holder.msgView.setText("");
			holder.timeView.setText(v.getVisitTime());
			holder.statusView.setVisibility(View.GONE);
			holder.avatarView.setOnClickListener(null);
		}
		return convertView;
	}

}
