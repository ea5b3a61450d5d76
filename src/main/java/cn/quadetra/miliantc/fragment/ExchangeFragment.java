package cn.quadetra.miliantc.fragment;

import android.os.AsyncTask;

import cn.quadetra.miliantc.R;

/**
 * 兑换: the reply-service goods bought with beans. A row sends usebean with the good's id and
 * shows the server's answer.
 */
public class ExchangeFragment extends ShopFragment {

	public ExchangeFragment() {
		layoutId = R.layout.fragment_exchange;
	}

	public static ExchangeFragment newInstance() {
		return new ExchangeFragment();
	}

	@Override
	void buy(int goodId) {
		new ExchangeTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, goodId);
	}
}
