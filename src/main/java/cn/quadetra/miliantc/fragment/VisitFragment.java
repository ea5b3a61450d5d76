/*
 * Finds the list and tips views, then starts VisitLoadTask with this fragment. showVisits switches
 * between the list and the tips text depending on the list it is given. Back closes the activity.
 */
package cn.quadetra.miliantc.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.adapter.VisitAdapter;
import cn.quadetra.miliantc.beens.VisitBeen;
import cn.quadetra.miliantc.log.Logger;

import java.util.List;

/**
 * 来访记录
 */
public class VisitFragment extends BaseFragment implements View.OnClickListener {

	final Logger log = Logger.getLogger(VisitFragment.class);

	private View backButton;
	ListView listView;
	TextView tipsText;

	public static Fragment newInstance() {
		return new VisitFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_visit, null);
		backButton = view.findViewById(R.id.visit_iv_back);
		backButton.setOnClickListener(this);
		listView = (ListView) view.findViewById(R.id.visit_lv);
		tipsText = (TextView) view.findViewById(R.id.visit_tv_tips);
		// Both views are assigned before the load starts, so showVisits can use them whenever it
		// is called.
		new VisitLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		return view;
	}

	/**
	 * A null or empty list hides the list and shows the tips text. Otherwise each call sets a new
	 * VisitAdapter, replacing the list's contents.
	 */
	void showVisits(List<VisitBeen> visits) {
		if (visits != null && visits.size() > 0) {
			listView.setVisibility(View.VISIBLE);
			tipsText.setVisibility(View.GONE);
			listView.setAdapter(new VisitAdapter(getActivity(), visits, true));
		} else {
			listView.setVisibility(View.GONE);
			tipsText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			getActivity().finish();
		}
	}
}
