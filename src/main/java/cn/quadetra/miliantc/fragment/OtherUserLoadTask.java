/*
 * Loads another user's profile by uid off the UI thread for ProfileOtherFragment, then binds it
 * and asks UserInfoFetcher to refresh it. onPreExecute shows the activity's progress UI, and
 * onPostExecute cancels it before handling the result. A user with a positive uid is stored in
 * fragment.otherUser and bound. A null user, or one with uid 0 or below, gets a failure toast and
 * finishes the activity, but only while the fragment is visible.
 */
package cn.quadetra.miliantc.fragment;

import android.os.AsyncTask;

import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.task.UserInfoFetcher;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.HeadBuilder;

import org.apache.thrift.TException;

class OtherUserLoadTask extends AsyncTask<Integer, Void, UserBeen> {

    final ProfileOtherFragment fragment;

    OtherUserLoadTask(ProfileOtherFragment fragment) {
        this.fragment = fragment;
    }

    protected UserBeen loadOtherUser(Integer... uid) {
        // The header is built outside the try, so an exception here is not turned into a null
        // result.
        final HeadBeen head = HeadBuilder.buildCurrentUserHead(fragment.getActivity());
        UserBeen userBeen = null;
        try {
            // Only uid[0] is used; an empty argument list throws inside the try and yields null.
            userBeen = TClient.getClient().getUserinfo(head, uid[0]);
        } catch (TException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userBeen;
    }

    protected void handleOtherUser(final UserBeen userBeen) {
        if (null != fragment.getActivity() && fragment.getActivity() instanceof ActivitySupport) {
            ((ActivitySupport) fragment.getActivity()).getUiHelper().cancel();
        }
        if (null != userBeen) {
            fragment.otherUser = userBeen;
            fragment.log.write("Target uid:" + fragment.otherUser.uid);
            fragment.log.write("onPostExecute Target User:" + fragment.otherUser.toString());
            // A non-null user with uid 0 or less is handled the same as a failed lookup.
            if (fragment.otherUser.getUid() > 0) {
                fragment.bindUser(fragment.otherUser);
                // 更新用户信息
                // The refresh starts only after the user is bound, and OtherUserUpdateListener
                // only logs its outcome.
                new UserInfoFetcher(
                        fragment.getActivity(), null, new OtherUserUpdateListener(this), 303
                ).fetch(fragment.otherUser.getUid(), fragment.otherUser, false);
            } else {
                // The toast and finish are skipped when the fragment is not visible, which leaves
                // the activity open.
                if (fragment.isVisible()) {
                    ToastUtil.show(fragment.getActivity(), "获取用户信息失败");
                    fragment.getActivity().finish();
                }
            }
        } else {
            fragment.log.write("onPostExecute Target User is null");
            if (fragment.isVisible()) {
                ToastUtil.show(fragment.getActivity(), "获取用户信息失败");
                fragment.getActivity().finish();
            }
        }
    }

    @Override
    protected UserBeen doInBackground(Integer... params) {
        return loadOtherUser(params);
    }

    @Override
    protected void onPostExecute(UserBeen userBeen) {
        handleOtherUser(userBeen);
    }

    @Override
    protected void onPreExecute() {
        if (null != fragment.getActivity() && fragment.getActivity() instanceof ActivitySupport) {
            ((ActivitySupport) fragment.getActivity()).getUiHelper().show();
        }
    }

}
