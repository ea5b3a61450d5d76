/*
 * Binds MlFriend entries to rows of a greeting list: nickname, last message, time, a status button
 * and a round avatar. The constructor picks a placeholder avatar from the signed-in user's own sex
 * via AppStore and builds image options from it. getView chooses the message colour and text, and
 * the status button's label and colours, from each friend's msgtype and hiStatus. Avatar taps go
 * to FriendClickListener, which may call sendHi here, and status taps go to UserClickListener. The
 * list passed in is held by reference and addFriend changes it in place.
 */
package cn.quadetra.miliantc.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.ImageOptions;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.task.FriendTask;
import cn.quadetra.miliantc.task.SayHiTask;
import cn.quadetra.miliantc.data.MlFriend;
import cn.quadetra.miliantc.log.Logger;
import cn.vikinginc.library.tools.TimeTool;
import cn.vikinginc.library.ui.view.CircleImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FriendAdapter extends BaseAdapter {

	final Logger log = Logger.getLogger(FriendAdapter.class);

	/**
	 * Supplies resources and task contexts here, and FriendClickListener uses it to start
	 * activities.
	 */
	Activity activity;

	private List<MlFriend> friends;
	DisplayImageOptions displayOptions;
	/**
	 * Placeholder for avatars that are empty or fail to load; it stays img_empty_photo when no
	 * signed-in user is found.
	 */
	int emptyImageRes;

	public FriendAdapter(Activity activity, List<MlFriend> friends) {
		this.activity = activity;
		this.friends = friends;

		emptyImageRes = R.drawable.img_empty_photo;
		UserBeen my = AppStore.getMyUserBeen(activity);
		if (my != null) {
			// A user with sex 1 gets the male placeholder and any other value gets the female one;
			// friend rows with no avatar url use the friend's own sex instead, further down.
			if (my.getSex() == 1) {
				log.debug("SEX_FEMALE");
				emptyImageRes = R.drawable.img_avatar_male;
			} else {
				log.debug("SEX_MALE");
				emptyImageRes = R.drawable.img_avatar_female;
			}
		}
		displayOptions = ImageOptions.createOptions(emptyImageRes);
	}

	// only says hi when no hi has been sent yet
	final void sendHi(Context context, int tuid, int status) {
		// Sends with request code 102 and reports the outcome to a PostResultListener bound to
		// this tuid.
		if (status == 0) {
			new SayHiTask(context, null, new PostResultListener(this, context, tuid), 102).request(tuid, 1);
		}
	}

	/**
	 * Says hi to this uid with request code 101. The result goes to SayHiListener.
	 */
	final void sayHi(int uid) {
		new FriendTask(activity, null, new SayHiListener(this, uid), 101).request(uid, 1);
	}

	public MlFriend getFriend(int position) {
		if (friends == null || position >= friends.size()) {
			return null;
		}
		return friends.get(position);
	}

	/**
	 * Returns the live list, not a copy, so a caller's edits show in the adapter once it is
	 * refreshed.
	 */
	public List<MlFriend> getFriends() {
		return friends;
	}

	/**
	 * Puts the friend at the top and ignores nulls. Observers are not notified here, so the caller
	 * must call notifyDataSetChanged to redraw.
	 */
	public void addFriend(MlFriend friend) {
		if (friends != null && friend != null) {
			friends.add(0, friend);
		}
	}

	@Override
	public int getCount() {
		return friends != null ? friends.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getFriend(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		FriendViewHolder holder;
		// Each row is inflated once and its views are kept in a FriendViewHolder tag, which later
		// binds of a recycled row reuse.
		if (null == convertView) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hi, null);
			holder = new FriendViewHolder(this);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.item_hi_avator);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_hi_tv_name);
			holder.msgView = (TextView) convertView.findViewById(R.id.item_hi_tv_msg);
			holder.timeView = (TextView) convertView.findViewById(R.id.item_hi_tv_time);
			holder.statusView = (TextView) convertView.findViewById(R.id.item_hi_tv_status);
			convertView.setTag(holder);
		} else {
			holder = (FriendViewHolder) convertView.getTag();
		}

		final MlFriend mFriend = getFriend(position);
		if (mFriend != null) {
			log.debug("mFriend:" + mFriend.getNick() + " msg:" + mFriend.getMsgUnreadCount());
			holder.nameView.setText(mFriend.getNick());

			// Time is shown by default and hidden only for type 5; because rows are recycled, it
			// has to be made visible again on every bind.
			holder.timeView.setVisibility(View.VISIBLE);
			// Type 5 shows the content in grey with no time. Types 3 and 4 show the content in
			// orange with the formatted time. Any other type shows a fixed greeting text instead
			// of the content and also makes the status button visible.
			if (mFriend.getMsgtype() == 5) {
				holder.msgView.setTextColor(activity.getResources().getColor(R.color.textcolor_999));
				holder.msgView.setText("" + mFriend.getMsgcontent());
				holder.timeView.setVisibility(View.GONE);

			} else if (mFriend.getMsgtype() == 3 || mFriend.getMsgtype() == 4) {
				holder.msgView.setTextColor(Color.parseColor("#F78C01"));
				holder.msgView.setText("" + mFriend.getMsgcontent());
				holder.timeView.setText("" + TimeTool.msgTime_yyyyMMdd_HHmm(mFriend.getMsgtime()));
			} else {
				holder.msgView.setTextColor(activity.getResources().getColor(R.color.textcolor_999));
				holder.statusView.setVisibility(View.VISIBLE);
				holder.msgView.setText("和你打招呼了");
				holder.timeView.setText("" + TimeTool.msgTime_yyyyMMdd_HHmm(mFriend.getMsgtime()));
			}

			// Sets the status button. The label follows msgtype, and for every type but 5 the
			// colour follows getHiStatus: 0 uses color_DD4000, any other textcolor_666; only type 5
			// has the download background.
			holder.statusView.setBackgroundResource(0);
			holder.statusView.setTextColor(activity.getResources().getColor(R.color.textcolor_666));
			if (mFriend.getMsgtype() == 5) {
				holder.statusView.setText("下载");
				holder.statusView.setBackgroundResource(R.drawable.btn_ad_download);
				holder.statusView.setTextColor(activity.getResources().getColor(R.color.white));
			} else if (mFriend.getMsgtype() == 3) {
				holder.statusView.setText("打招呼");
				if (mFriend.getHiStatus() == 2) {
					holder.statusView.setTextColor(activity.getResources().getColor(R.color.textcolor_666));
				} else if (mFriend.getHiStatus() == 0) {
					holder.statusView.setVisibility(View.VISIBLE);
					holder.statusView.setTextColor(activity.getResources().getColor(R.color.color_DD4000));
				}
			} else if (mFriend.getMsgtype() == 4) {
				holder.statusView.setText("看看");
				if (mFriend.getHiStatus() == 2) {
					holder.statusView.setTextColor(activity.getResources().getColor(R.color.textcolor_666));
				} else if (mFriend.getHiStatus() == 0) {
					holder.statusView.setVisibility(View.VISIBLE);
					holder.statusView.setTextColor(activity.getResources().getColor(R.color.color_DD4000));
				}
			} else {
				// For other types the label follows the reply state: hiStatus 2 gets one label,
				// while 1 and 0 share another, with 0 in the highlight colour.
				if (mFriend.getHiStatus() == 2) {
					holder.statusView.setText("已回复");
					holder.statusView.setTextColor(activity.getResources().getColor(R.color.textcolor_666));
				} else if (mFriend.getHiStatus() == 1) {
					holder.statusView.setText("回复");
					holder.statusView.setTextColor(activity.getResources().getColor(R.color.textcolor_666));
				} else if (mFriend.getHiStatus() == 0) {
					holder.statusView.setText("回复");
					holder.statusView.setTextColor(activity.getResources().getColor(R.color.color_DD4000));
				}

			}

			// Uses the same fixed thumbnail query as the ad list. With no avatar url, the friend's
			// own sex picks a drawable, 0 giving the male one.
			if (!TextUtils.isEmpty(mFriend.getAvator())) {
				String url = mFriend.getAvator() + "?imageMogr2/thumbnail/200x/crop/x200";
				ImageLoader.getInstance().displayImage(url, holder.avatar, displayOptions);
			} else {
				if (mFriend.getSex() == 0) {
					holder.avatar.setImageResource(R.drawable.img_avatar_male);
				} else {
					holder.avatar.setImageResource(R.drawable.img_avatar_female);
				}
			}

			// Both listeners are replaced on every bind so a recycled row acts on the friend it
			// now shows.
			holder.avatar.setOnClickListener(new FriendClickListener(this, mFriend));

			holder.statusView.setOnClickListener(new UserClickListener(this, mFriend));
		}
		return convertView;
	}
}
