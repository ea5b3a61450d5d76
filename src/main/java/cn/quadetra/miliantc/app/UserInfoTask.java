/*
 * Fetches the current user's profile from the server in the background and stores it in AppStore.
 * Then, on the main thread, it shows or hides the activity's user info and reports 1 or 0 to the
 * callback.
 */
package cn.quadetra.miliantc.app;

import android.os.AsyncTask;

import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.logintype.HeadBuilder;

import org.apache.thrift.TException;

class UserInfoTask extends AsyncTask<Integer, Void, UserBeen> {

	final ActivitySupport activity;
	IntCallback callback;

	public UserInfoTask(ActivitySupport context, IntCallback callback) {
		this.activity = context;
		this.callback = callback;
	}

	@Override
	protected UserBeen doInBackground(Integer... params) {
		// With no stored user, getUid below throws inside the try; the result is null and the hide
		// path runs.
		UserBeen myUserBeen = AppStore.getMyUserBeen(activity);
		HeadBeen headBeen = HeadBuilder.buildCurrentUserHead(activity);

		UserBeen result = null;
		try {
			result = TClient.getClient().getUserinfo(headBeen,
					myUserBeen.getUid());
		} catch (TException e1) {
			result = null;
			e1.printStackTrace();
		} catch (Exception e) {
			result = null;
			e.printStackTrace();
		}
		// Saved on the background thread before onPostExecute, so the stored profile is already
		// updated when showUserInfo runs.
		if (result != null) {
			AppStore.saveMyUserBeen(activity, result);
		}
		return result;
	}

	@Override
	protected void onPostExecute(UserBeen result) {

		// A result with uid 0 or less counts as failure like null, even though it was already
		// saved.
		if (result != null && result.getUid() > 0) {
			// 显示用户信息 show
			activity.showUserInfo();
			if (callback != null) {
				callback.onValue(1);
			}
		} else {
			// 隐藏用户信息 hide
			activity.hideUserInfo();

			if (callback != null) {
				callback.onValue(0);
			}
		}
	}
}
