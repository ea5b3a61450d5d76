/*
 * Caches one recommendation row's round-cornered photo, nick, age, place and svip badge views,
 * with its adapter, so recycled rows skip view lookups.
 */
package cn.quadetra.miliantc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.vikinginc.library.ui.view.RoundAngleImageView;

class RecommendNewViewHolder {
	RoundAngleImageView avatarView;
	TextView nameView;
	TextView ageView;
	TextView placeView;
	ImageView svipView;
	final RecommendNewAdapter adapter;
	RecommendNewViewHolder(RecommendNewAdapter a){
		this.adapter=a;
	}
}
