/*
 * Holds one ActiveItemAdapter row's child views, filled once after inflating so later binds skip
 * the lookups.
 */
package cn.quadetra.miliantc.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

 class ItemHolder {
	final ActiveItemAdapter adapter;

	ItemHolder(ActiveItemAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView avatar;
	TextView nameView;
	TextView fromView;
	TextView timeView;
	LinearLayout container;
}
