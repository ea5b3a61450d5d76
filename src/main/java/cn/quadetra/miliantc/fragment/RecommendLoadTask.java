/*
 * Runs one recommend request off the main thread for the page passed to execute, then hands the
 * page and the result to the fragment's showUsers on the main thread. The request carries the
 * current user's head and the page. If a filter condition is stored, it adds age, height,
 * province, city and income bounds, each narrowed to short. Any exception is logged through the
 * fragment's logger and becomes a null result.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Context;
import android.os.AsyncTask;

import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.GearchBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.beens.UserSimpleBeen;
import cn.quadetra.miliantc.data.FilterCondition;
import cn.quadetra.miliantc.logintype.HeadBuilder;

import java.util.List;

/**
 * Loads one page of recommended users, with the saved filter when there is one; null on failure.
 */
class RecommendLoadTask extends AsyncTask<Short, Void, List<UserSimpleBeen>> {
	final RecommendFragment fragment;
	final Context context;
	/**
	 * Copied from the execute argument in doInBackground so onPostExecute can say which page the
	 * users belong to; page 0 makes showUsers clear the list first.
	 */
	short page;

	RecommendLoadTask(RecommendFragment fragment) {
		this.fragment = fragment;
		context = fragment.getActivity().getApplicationContext();
	}

	@Override
	protected List<UserSimpleBeen> doInBackground(Short... pages) {
		page = pages[0];
		try {
			GearchBeen gearchBeen = new GearchBeen();
			gearchBeen.setHeadBeen(HeadBuilder.buildCurrentUserHead(context));
			gearchBeen.setPage(page);
			FilterCondition filter = AppStore.getFilterCondition(context);
			if (filter != null) {
				gearchBeen.setAgemax((short) filter.getAgeMax());
				gearchBeen.setAgemin((short) filter.getAgeMin());
				gearchBeen.setStaturemax((short) filter.getHeightMax());
				gearchBeen.setStaturemin((short) filter.getHeightMin());
				gearchBeen.setProvince((short) filter.getProvinceId());
				gearchBeen.setCity((short) filter.getCityId());
				gearchBeen.setIncome((short) filter.getIncome());
			}
			return TClient.getClient().recommend(gearchBeen);
		} catch (Exception e) {
			fragment.log.debug("recommend error: " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(List<UserSimpleBeen> users) {
		fragment.showUsers(page, users);
	}
}
