/*
 * Fetches a user by uid off the UI thread and binds it to a ProfileContactFragment. onPreExecute
 * shows the activity's progress UI. doInBackground queries TClient with a header built for the
 * current user. onPostExecute cancels the progress, stores the result in fragment.currentUser and
 * binds it. A missing user, or one whose uid is not positive, instead gets a failure toast and
 * closes the activity, but only while the fragment is visible.
 */
package cn.quadetra.miliantc.fragment;

import android.os.AsyncTask;

import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.HeadBuilder;

import org.apache.thrift.TException;

class LoadTargetUserTask extends AsyncTask<Integer, Void, UserBeen> {

    final ProfileContactFragment fragment;

    public LoadTargetUserTask(ProfileContactFragment fragment) {
        this.fragment = fragment;
    }

    protected UserBeen loadTargetUser(Integer... uid) {
        // The header is built outside the try, so an exception here is not turned into a null
        // result.
        final HeadBeen head = HeadBuilder.buildCurrentUserHead(fragment.getActivity());
        UserBeen user = null;
        try {
            // Only the first argument is read; calling execute with no arguments throws inside the
            // try and ends as null.
            user = TClient.getClient().getUserinfo(head, uid[0]);
        } catch (TException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    protected void handleTargetUser(final UserBeen userBeen) {
        if (null != fragment.getActivity()
                && fragment.getActivity() instanceof ActivitySupport) {
            ((ActivitySupport) fragment.getActivity()).getUiHelper().cancel();
        }
        if (null != userBeen) {
            fragment.currentUser = userBeen;
            fragment.log.write("Target uid:" + fragment.currentUser.uid);
            fragment.log.write("onPostExecute Target User:" + fragment.currentUser.toString());
            // A returned user with uid 0 or below counts as a failed lookup, the same as null.
            if (fragment.currentUser.getUid() > 0) {
                fragment.bindUser(fragment.currentUser);
            } else {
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
        return loadTargetUser(params);
    }

    @Override
    protected void onPostExecute(UserBeen userBeen) {
        handleTargetUser(userBeen);
    }

    @Override
    protected void onPreExecute() {
        if (null != fragment.getActivity()
                && fragment.getActivity() instanceof ActivitySupport) {
            ((ActivitySupport) fragment.getActivity()).getUiHelper().show();
        }
    }

}
