/*
 * Backs the chat's emoji grid with two parallel arrays from ChatActivity; a position indexes both
 * arrays directly.
 */
package cn.quadetra.miliantc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.quadetra.miliantc.ChatActivity;
import cn.quadetra.miliantc.R;

/**
 * Emoji grid of the chat: cell i shows drawableIds[i], whose code is names[i].
 */
public class EmojiAdapter extends BaseAdapter {

	ChatActivity activity;
	String[] names;
	int[] drawableIds;

	public EmojiAdapter(ChatActivity activity, String[] names, int[] drawableIds) {
		this.activity = activity;
		this.names = names;
		this.drawableIds = drawableIds;
	}

	@Override
	public int getCount() {
		// The count follows drawableIds, so names must be at least as long, since getItem indexes
		// it with the same position.
		return drawableIds.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the emoji's code string, not its drawable.
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell keeps its view; only the image is replaced.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_emoji, parent, false);
		}
		((ImageView) convertView.findViewById(R.id.item_emoji_iv)).setImageResource(drawableIds[position]);
		return convertView;
	}
}
