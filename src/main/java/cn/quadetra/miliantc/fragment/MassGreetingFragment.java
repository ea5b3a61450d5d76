/*
 * Shows a dialog listing the greeting texts that AreaXmlReader reads under "mass_greeting", each
 * row displaying its "value" entry. A tap is handled by GreetingItemClickListener, which receives
 * this dialog and the same data list. The creator must call setCallback before showing the dialog,
 * as MassFragment does.
 */
package cn.quadetra.miliantc.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.AreaXmlReader;
import cn.quadetra.miliantc.log.Logger;

import java.util.List;
import java.util.Map;

public class MassGreetingFragment extends DialogFragment{
	
	private final Logger log = Logger.getLogger(MassGreetingFragment.class);
	GreetingCallback callback;

	public void setCallback(GreetingCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		getDialog().setTitle(R.string.mass_greeting_title);

		ListView listView = new ListView(getActivity());
		// Sets the list's drawing-cache background to a fully transparent colour.
		listView.setDrawingCacheBackgroundColor(Color.parseColor("#00000000"));
		List<Map<String, String>> data = AreaXmlReader.readAttributes(getActivity(), "mass_greeting");
		// With null or empty data the list stays empty and gets no click listener.
		if(data != null && data.size() > 0){
			
			listView.setAdapter(new SimpleAdapter(getActivity(), data, R.layout.item_mass_greeting, new String[]{"value"}, new int[] {R.id.item_mass_tv}));
			listView.setOnItemClickListener(new GreetingItemClickListener(this, data));
		}
		
		
		return listView;
	}
	

}
