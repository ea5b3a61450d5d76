/*
 * Caches a visit row's avatar, name, message, time and status views, with the adapter that created
 * them.
 */
package cn.quadetra.miliantc.adapter;

import android.widget.TextView;

import cn.vikinginc.library.ui.view.CircleImageView;

class VisitViewHolder {
	final VisitAdapter adapter;
	CircleImageView avatarView;
	TextView nameView;
	TextView msgView;
	TextView timeView;
	TextView statusView;
	VisitViewHolder(VisitAdapter a) {
		this.adapter = a;
	}
}
