/*
 * Lists gifts and hands the picked one to the host GiftActivity. onResume shows the gifts cached
 * in DataLoader.gifts when there are any. Otherwise it fetches them for DataLoader.activity's id
 * with a GiftLoadCallback, and it finishes the host when DataLoader.activity is null. showGifts
 * builds a new adapter on each call and, when that adapter has rows, posts a GiftOpenRunnable one
 * second later.
 */
package cn.quadetra.miliantc.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.quadetra.miliantc.GiftActivity;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.adapter.GiftListAdapter;
import cn.quadetra.miliantc.app.DataLoader;
import cn.quadetra.miliantc.beens.ItemBeen;
import cn.quadetra.miliantc.log.Logger;

import java.util.List;

public class GiftListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	private final Logger log = Logger.getLogger(GiftListFragment.class);
	
	ListView listView;
	
	GiftListAdapter adapter;

	
    public static GiftListFragment newInstance() {
		return new GiftListFragment();
	}
    
	
	
	private void initViews(View view) {
		listView = (ListView) view.findViewById(R.id.gift_lv);
		listView.setOnItemClickListener(this);
	}
	
	void showGifts(List<ItemBeen> gifts) {
		if(gifts!=null && listView!=null) {
			adapter = new GiftListAdapter(getActivity(), gifts);
			listView.setAdapter(adapter);
			if(adapter.getCount()>0) {
				new Handler().postDelayed(new GiftOpenRunnable(this), 1000);
			}
		}
	}
	
	

	@Override
	public void onClick(View view) {
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		log.debug("onCreateView");
		View view = inflater.inflate(R.layout.fragment_gift_list, null);
		initViews(view);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only a GiftActivity host receives the selection; under any other host the tap does
		// nothing.
		if(adapter!=null && adapter.getCount()>position) {
			ItemBeen bean = adapter.getItemAt(position);
			if(bean!=null && getActivity() instanceof GiftActivity) {
				((GiftActivity)getActivity()).selectGift(bean,true);
			}
		}
	}

	
	@Override
	public void onResume() {
		super.onResume();
		log.debug("onResume");
		
		// This runs on every resume, so returning to the screen rebuilds the adapter from the
		// cache and schedules the runnable again each time.
		if(DataLoader.gifts!=null && DataLoader.gifts.size()>0) {
			showGifts(DataLoader.gifts);
		} else {
			if(DataLoader.activity!=null) {
				DataLoader.fetchGiftList(getActivity(), DataLoader.activity.getId(), new GiftLoadCallback(this));
			} else {
				getActivity().finish();
			}
		}
	}

}
