/*
 * Holds a spinner row's label view and the adapter that owns it.
 */
package cn.quadetra.miliantc.adapter;

import android.widget.TextView;

class SpinnerViewHolder {
	final SpinnerAdapter adapter;
	TextView label;

	SpinnerViewHolder(SpinnerAdapter adapter) {
		this.adapter = adapter;
	}
}
