/*
 * Binds a list owned by the caller to recommendation rows that show a round avatar, nick, age,
 * place and an svip badge. getView recycles rows through a RecommendViewHolder kept in the view's
 * tag. It loads photos with the shared ImageLoader and falls back to a default avatar chosen by
 * sex.
 */
package cn.quadetra.miliantc.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.beens.UserSimpleBeen;
import cn.quadetra.miliantc.logintype.AddressFormatter;
import cn.quadetra.miliantc.log.Logger;
import cn.vikinginc.library.ui.view.CircleImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;

public class RecommendAdapter extends BaseAdapter {

	private Logger logger = Logger.getLogger(RecommendAdapter.class);
	private LinkedList<UserSimpleBeen> users;
	int placeholderRes;
	/**
	 * Avatar edge in pixels. Layout params are replaced only when this is above zero, so 0 keeps
	 * the size set by the layout.
	 */
	private int avatarSize = 0;

	DisplayImageOptions displayOptions;

	public RecommendAdapter(LinkedList<UserSimpleBeen> users) {
		this.users = users;
	}

	/**
	 * Returns the user at this position. When the list is null or the position is at or past its
	 * size, it logs a line and returns null.
	 */
	public UserSimpleBeen getUserAt(int position) {
		if (users != null && position < users.size()) {
			return users.get(position);
		} else {
			logger.log("getItem error");
			return null;
		}
	}

	@Override
	public int getCount() {
		return users != null ? users.size() : 0;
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
		RecommendViewHolder holder;
		// On a row's first use, inflate it and look up its views once. They are kept in a holder
		// set as the tag, so a recycled row skips the lookups.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			convertView = inflater.inflate(R.layout.item_recommend, null);
			holder = new RecommendViewHolder(this);
			holder.avatarView = (CircleImageView) convertView.findViewById(R.id.item_recommend_avator);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_recommend_tv_name);
			holder.ageView = (TextView) convertView.findViewById(R.id.item_recommend_tv_age);
			holder.placeView = (TextView) convertView.findViewById(R.id.item_recommend_tv_place);
			holder.svipView = (ImageView) convertView.findViewById(R.id.item_recommend_iv_svip);
			if (avatarSize > 0) {
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(avatarSize, avatarSize);
				holder.avatarView.setLayoutParams(lp);
			}
			convertView.setTag(holder);
		} else {
			holder = (RecommendViewHolder) convertView.getTag();
			// 解决头像错位、重叠
			holder.avatarView.setImageResource(placeholderRes);
		}
		if (null != users && users.size() > position) {
			UserSimpleBeen u = users.get(position);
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
					String uri = u.getPhoto().localuri + "?imageMogr2/thumbnail/200x/crop/x200";
					try {
						ImageLoader.getInstance().displayImage(
								uri, holder.avatarView,
								displayOptions, new RecommendImageListener(this, uri, holder), new RecommendProgressListener(this));
					} catch (Exception e) {
						logger.log(e.getMessage());
						logger.log(e.toString());
					} 
				} else {
					// Without a photo, sex 0 shows the male default avatar and any other value
					// shows the female one.
					if (u.getSex() == 0) holder.avatarView.setImageResource(R.drawable.img_avatar_male);
					else holder.avatarView.setImageResource(R.drawable.img_avatar_female);
				}
			}
		}

		return convertView;
	}

}
