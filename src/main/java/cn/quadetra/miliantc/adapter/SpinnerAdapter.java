/*
 * Shows a list of string maps as single-label spinner rows, using each map's "value" entry as the
 * text. Rows are recycled through a SpinnerViewHolder in the view's tag, and null data gives no
 * rows.
 */
package cn.quadetra.miliantc.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.log.Logger;

import java.util.List;
import java.util.Map;

public class SpinnerAdapter extends BaseAdapter {

	private final Logger logger = Logger.getLogger(SpinnerAdapter.class);
	List<Map<String, String>> data;
	private LayoutInflater inflater;

	public SpinnerAdapter(Activity a, List<Map<String, String>> d) {
		this.data = d;
		this.inflater = LayoutInflater.from(a);
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for null data or for a position at or past the end; getView turns that into
		// an empty label.
		return data != null && data.size() > position ? data.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SpinnerViewHolder holder;
		if (convertView == null) {
			holder = new SpinnerViewHolder(this);
			convertView = inflater.inflate(R.layout.item_spinner, null);
			holder.label = (TextView) convertView.findViewById(R.id.item_spinner_tv);
			convertView.setTag(holder);
		} else {
			holder = (SpinnerViewHolder) convertView.getTag();
		}
		// Starts empty so that a missing item still clears text left over from a recycled row.
		String name = "";
		if (getItem(position) != null) {
			Map<String, String> md = (Map<String, String>) getItem(position);
			if (md != null) {
				name = md.get("value");
			}
			logger.log(name);
		} else {
			logger.log("data is null");
		}
		holder.label.setText(name);
		return convertView;
	}

}
