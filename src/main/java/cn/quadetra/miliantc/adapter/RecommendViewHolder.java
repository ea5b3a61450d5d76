/*
 * Caches one recommendation row's circular avatar, nick, age, place and svip badge views, together
 * with its adapter.
 */
package cn.quadetra.miliantc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.vikinginc.library.ui.view.CircleImageView;

class RecommendViewHolder {
	CircleImageView avatarView;
	TextView nameView;
	TextView ageView;
	TextView placeView;
	ImageView svipView;
	final RecommendAdapter adapter;
	RecommendViewHolder(RecommendAdapter a){
		this.adapter=a;
	}
}
