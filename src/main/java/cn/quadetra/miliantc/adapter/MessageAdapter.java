/*
 * Holds the chat's MlMsg list and binds every message into one shared item_chat_msg layout,
 * turning the time, avatars, media image and text on or off by msgtype and sender. ChatActivity
 * changes the list through addMsg, addMsgs and removeMsg, none of which notify the list view, so
 * the caller must refresh afterwards. Each row tags its content view with its message and sends
 * taps to onClick here; a voice tap builds a MediaPlayer whose prepare and completion callbacks
 * return to this adapter.
 */
package cn.quadetra.miliantc.adapter;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quadetra.miliantc.ChatActivity;
import cn.quadetra.miliantc.FrameActivity;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.app.ImageOptions;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.data.MlMsg;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.logintype.EmojiSpanner;
import cn.vikinginc.library.tools.TimeTool;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat rows: messages from uid on the left, mine on the right, by msgtype 1 text, 2 hi, 31 picture,
 * 32 voice, 33 video; 271321 is the quick-reply row. Tapping a picture or video opens it
 * (FrameActivity 10/11), a voice plays, the quick-reply row fires the callback.
 */
public class MessageAdapter extends BaseAdapter implements View.OnClickListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

	final Logger log = Logger.getLogger(MessageAdapter.class);

	ChatActivity activity;
	/**
	 * Messages whose fromid equals this uid are drawn on the left with the partner's avatar; all
	 * others on the right with mine.
	 */
	int uid;
	String avatar;
	/**
	 * Local uri of my own photo, or null when no user or photo is stored.
	 */
	String myAvatar;
	DisplayImageOptions avatarOptions;
	DisplayImageOptions myAvatarOptions;
	DisplayImageOptions mediaOptions = ImageOptions.createOptions(R.drawable.img_empty_photo);
	private List<MlMsg> msgs = new ArrayList<MlMsg>();
	/**
	 * Held for the caller through isQuickReplyShown and setQuickReplyShown; getView does not read
	 * it.
	 */
	private boolean quickReplyShown = false;
	private QuickReplyCallback quickReplyCallback;

	/**
	 * Avatars without a URL fall back by sex: 0 img_avatar_male, else img_avatar_female.
	 */
	public MessageAdapter(ChatActivity activity, int uid, String avatar, short sex) {
		this.activity = activity;
		this.uid = uid;
		this.avatar = avatar;
		avatarOptions = ImageOptions.createOptions(sex == 0 ? R.drawable.img_avatar_male : R.drawable.img_avatar_female);
		UserBeen my = AppStore.getMyUserBeen(activity);
		// With no stored user, my side falls back to the male placeholder and a null avatar.
		myAvatarOptions = ImageOptions.createOptions(my == null || my.getSex() == 0 ? R.drawable.img_avatar_male : R.drawable.img_avatar_female);
		myAvatar = my != null && my.getPhoto() != null ? my.getPhoto().getLocaluri() : null;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void addMsg(MlMsg msg) {
		msgs.add(msg);
	}

	/**
	 * Inserts at index, such as 0 to put older history ahead of the loaded messages; index must
	 * lie in 0..size.
	 */
	public void addMsgs(int index, List<MlMsg> list) {
		msgs.addAll(index, list);
	}

	public MlMsg getMsg(int position) {
		return msgs.get(position);
	}

	public void removeMsg(int position) {
		msgs.remove(position);
	}

	public boolean isQuickReplyShown() {
		return quickReplyShown;
	}

	public void setQuickReplyShown(boolean shown) {
		quickReplyShown = shown;
	}

	public void setQuickReplyCallback(QuickReplyCallback callback) {
		quickReplyCallback = callback;
	}

	@Override
	public int getCount() {
		return msgs.size();
	}

	@Override
	public Object getItem(int position) {
		return getMsg(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Local files (paths starting with "/") are loaded through file://.
	 */
	static String toUri(String url) {
		return url != null && url.startsWith("/") ? "file://" + url : url;
	}

	private void showAvatar(ImageView view, boolean shown, String url, DisplayImageOptions options) {
		view.setVisibility(shown ? View.VISIBLE : View.GONE);
		if (shown) {
			// An empty or null URL goes to the loader as null rather than as a URL made of the
			// thumbnail query alone.
			ImageLoader.getInstance().displayImage(TextUtils.isEmpty(url) ? null : url + "?imageMogr2/thumbnail/200x/crop/x200", view, options);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// One layout serves every type, so each visibility and text below is set on every bind; a
		// recycled row may have held another type.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_chat_msg, parent, false);
		}
		MlMsg msg = getMsg(position);
		int type = msg.getMsgtype();
		// The quick-reply row hides the time and both avatars and is centred.
		boolean quick = type == 271321;
		boolean left = msg.getFromid() == uid;
		TextView timeView = (TextView) convertView.findViewById(R.id.chat_item_tv_time);
		timeView.setVisibility(quick ? View.GONE : View.VISIBLE);
		timeView.setText(TimeTool.msgTime_yyyyMMdd_HHmm(msg.getTimestamp()));
		((LinearLayout) convertView.findViewById(R.id.chat_item_lyt)).setGravity(quick ? Gravity.CENTER_HORIZONTAL : left ? Gravity.LEFT : Gravity.RIGHT);
		showAvatar((ImageView) convertView.findViewById(R.id.chat_item_iv_avatar_left), !quick && left, avatar, avatarOptions);
		showAvatar((ImageView) convertView.findViewById(R.id.chat_item_iv_avatar_right), !quick && !left, myAvatar, myAvatarOptions);

		ImageView mediaView = (ImageView) convertView.findViewById(R.id.chat_item_iv_media);
		mediaView.setVisibility(type == 31 || type == 33 ? View.VISIBLE : View.GONE);
		if (type == 31 || type == 33) {
			// A picture loads its media URL, a video its thumbnail; both pass through toUri so
			// local files load.
			ImageLoader.getInstance().displayImage(toUri(type == 31 ? msg.getMediaUrl() : msg.getMediaThumb()), mediaView, mediaOptions);
		}
		TextView contentView = (TextView) convertView.findViewById(R.id.chat_item_tv_content);
		contentView.setVisibility(type == 31 ? View.GONE : View.VISIBLE);
		if (quick) {
			contentView.setText("快速回复");
		} else if (type == 32) {
			// mediaTime is in milliseconds and divided as an int, so 5300 shows as the content
			// followed by 5''.
			contentView.setText(msg.getContent() + " " + msg.getMediaTime() / 1000 + "''");
		} else if (type == 33) {
			contentView.setText(msg.getContent());
		} else {
			// Types 1, 2 and any other code go through EmojiSpanner with size 0.
			contentView.setText(EmojiSpanner.buildEmojiText(activity, msg.getContent(), 0, false));
		}
		View content = convertView.findViewById(R.id.chat_item_lyt_content);
		// The tag is how onClick finds the message of the tapped row.
		content.setTag(msg);
		content.setOnClickListener(this);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		MlMsg msg = (MlMsg) v.getTag();
		if (msg.getMsgtype() == 271321) {
			if (quickReplyCallback != null) {
				quickReplyCallback.onQuickReply();
			}
		} else if (msg.getMsgtype() == 32) {
			try {
				// A new player per tap; prepareAsync returns at once, onPrepared starts playback
				// and onCompletion releases it. Errors while setting the source are only logged.
				MediaPlayer player = new MediaPlayer();
				player.setDataSource(msg.getMediaUrl());
				player.setOnPreparedListener(this);
				player.setOnCompletionListener(this);
				player.prepareAsync();
			} catch (Exception e) {
				log.debug("voice play error:" + e);
			}
		} else if (msg.getMsgtype() == 31 || msg.getMsgtype() == 33) {
			Intent intent = new Intent().setClass(activity, FrameActivity.class);
			Bundle b = new Bundle();
			// FrameActivity gets fragment 10 for a picture or 11 for a video, with the full media
			// URL and the original-picture flag.
			b.putInt("FRAGMENT", msg.getMsgtype() == 31 ? 10 : 11);
			b.putString("URL", toUri(msg.getMediaUrl()));
			b.putBoolean("LOAD_ORIGINAL_PIC", true);
			intent.putExtras(b);
			activity.startActivity(intent);
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.start();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
	}
}
