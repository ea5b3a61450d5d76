package cn.quadetra.miliantc.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.quadetra.miliantc.FrameActivity;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.adapter.RecommendNewAdapter;
import cn.quadetra.miliantc.beens.UserSimpleBeen;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.ui.OnFooterRefreshListener;
import cn.quadetra.miliantc.ui.OnHeaderRefreshListener;
import cn.quadetra.miliantc.ui.PullToRefreshView;

import java.util.List;

/**
 * Recommended people, a page at a time: pulling down at the top starts over, pulling up at the end
 * loads the next page. A tap opens the person's profile.
 */
public class RecommendFragment extends BaseFragment implements AdapterView.OnItemClickListener, OnHeaderRefreshListener, OnFooterRefreshListener {

	final Logger log = Logger.getLogger(RecommendFragment.class);

	/**
	 * The next page to load; loading page 0 replaces the list.
	 */
	static short page = 0;
	boolean loading;
	RecommendNewAdapter adapter;

	public static RecommendFragment newInstance() {
		return new RecommendFragment();
	}

	public static void resetPage(int p) {
		page = (short) p;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		log.debug("onCreateView");
		View view = inflater.inflate(R.layout.fragment_recommend, null);
		PullToRefreshView refreshView = (PullToRefreshView) view.findViewById(R.id.recommend_refresh);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		GridView gridView = (GridView) view.findViewById(R.id.recommend_gv);
		adapter = new RecommendNewAdapter(getActivity());
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		onHeaderRefresh(refreshView);
		return view;
	}

	final void loadPage() {
		if (!loading) {
			loading = true;
			new RecommendLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, page);
		}
	}

	/**
	 * A failed load (null) keeps the list; an empty page keeps the page number, so the next pull
	 * asks for it again.
	 */
	final void showUsers(short p, List<UserSimpleBeen> users) {
		loading = false;
		if (users != null) {
			log.debug("page " + p + " users:" + users.size());
			if (p == 0) {
				adapter.clear();
			}
			adapter.append(users);
			adapter.notifyDataSetChanged();
			if (users.size() > 0) {
				page = (short) (p + 1);
			}
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		if (!loading) {
			page = 0;
			loadPage();
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		loadPage();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		UserSimpleBeen user = adapter.getUserAt(position);
		if (user != null) {
			Intent intent = new Intent().setClass(getActivity(), FrameActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("FRAGMENT", 0);
			bundle.putInt("UID", user.getUid());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}
}
