/*
 * Renders each MlFriend of the inherited list as a conversation row from the item_hi layout.
 * getView builds a FriendViewHolder once per new row, keeps it in the row's tag, and on every call
 * refills name, last-message preview, time, unread badge and avatar from getFriend(position). The
 * list, getFriend, activity and displayOptions all come from FriendAdapter.
 */
package cn.quadetra.miliantc.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.data.MlFriend;
import cn.quadetra.miliantc.logintype.EmojiSpanner;
import cn.vikinginc.library.tools.TimeTool;
import cn.vikinginc.library.ui.view.CircleImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Conversation rows: last message, its time and the unread count. Same list API as FriendAdapter.
 */
public class ConversationAdapter extends FriendAdapter {

	public ConversationAdapter(Activity activity, List<MlFriend> friends) {
		super(activity, friends);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FriendViewHolder holder;
		// A new row is inflated without a parent; a recycled row reuses the holder from its tag,
		// so every field below is set again on each bind.
		if (null == convertView) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hi, null);
			holder = new FriendViewHolder(this);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.item_hi_avator);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_hi_tv_name);
			holder.msgView = (TextView) convertView.findViewById(R.id.item_hi_tv_msg);
			holder.timeView = (TextView) convertView.findViewById(R.id.item_hi_tv_time);
			holder.statusView = (TextView) convertView.findViewById(R.id.item_hi_tv_status);
			// The badge colour is the same for every row, so it is set once when the row is
			// inflated.
			holder.statusView.setTextColor(activity.getResources().getColor(R.color.color_DD4000));
			convertView.setTag(holder);
		} else {
			holder = (FriendViewHolder) convertView.getTag();
		}
		MlFriend f = getFriend(position);
		if (f != null) {
			holder.nameView.setText(f.getNick());
			// Media messages show their kind; text may carry emoji codes.
			int type = f.getMsgtype();
			// Codes 31, 32 and 33 are MessageAdapter's picture, voice and video; any other type
			// goes through EmojiSpanner at the view's text size.
			holder.msgView.setText(type == 31 ? "[图片]" : type == 32 ? "[语音]" : type == 33 ? "[视频]"
					: EmojiSpanner.buildEmojiText(activity, f.getMsgcontent(), (int) holder.msgView.getTextSize(), false));
			holder.timeView.setText(TimeTool.msgTime_yyyyMMdd_HHmm(f.getMsgtime()));
			holder.statusView.setText("" + f.getMsgUnreadCount());
			// Badge text and visibility are both reset on each bind: a count of 3 shows "3", a
			// count of 0 hides the badge.
			holder.statusView.setVisibility(f.getMsgUnreadCount() > 0 ? View.VISIBLE : View.GONE);
			if (!TextUtils.isEmpty(f.getAvator())) {
				ImageLoader.getInstance().displayImage(f.getAvator() + "?imageMogr2/thumbnail/200x/crop/x200", holder.avatar, displayOptions);
			} else {
				// With no avatar URL, sex 0 gets the male placeholder and any other value the
				// female one.
				holder.avatar.setImageResource(f.getSex() == 0 ? R.drawable.img_avatar_male : R.drawable.img_avatar_female);
			}
		}
		return convertView;
	}
}
