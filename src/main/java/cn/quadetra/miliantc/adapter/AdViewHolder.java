/*
 * Holds one ad row's icon, title, description, size and action views, plus the adapter that owns
 * the row.
 */
package cn.quadetra.miliantc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AdViewHolder {
	final AdAdapter adapter;
	ImageView iconView;
	TextView titleView;
	TextView descView;
	TextView sizeView;
	TextView actionView;

	AdViewHolder(AdAdapter a) {
		this.adapter = a;
	}
}
