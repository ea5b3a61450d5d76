/*
 * Sends an edited profile to the server off the UI thread and, on success, refreshes the user info
 * before closing. onPreExecute shows the activity's progress UI. doInBackground wraps the current
 * user's header and the edited UserBeen in a Userinfo and posts it with TClient.complement.
 * onPostExecute then reacts to the ack code, and on code 200 it hands the final steps to
 * ProfileEditResultListener.
 */
package cn.quadetra.miliantc.fragment;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.beens.Userinfo;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.HeadBuilder;

import org.apache.thrift.TException;

/**
 * Commits the edited profile to the server
 */
class ProfileEditCommitTask extends AsyncTask<UserBeen, Void, AckBeen> {

    final ProfileEditFragment fragment;

    ProfileEditCommitTask(ProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    protected AckBeen submitProfileEdit(UserBeen... userBeen) {
        AckBeen ackBeen = null;
        try {
            //提交用户信息
            HeadBeen headBeen = HeadBuilder.buildCurrentUserHead(fragment.getActivity());
            fragment.log.write("hb uid :" + headBeen.getUid());
            Userinfo userinfo = new Userinfo();
            userinfo.setHeadBeen(headBeen);
            // Only userBeen[0] is sent; an empty argument list throws inside the try and yields
            // null.
            userinfo.setUserBeen(userBeen[0]);
            ackBeen = TClient.getClient().complement(userinfo);
        } catch (TException e) {
            fragment.log.write("TException :" + e.toString());
            e.printStackTrace();
        } catch (Exception e) {
            fragment.log.write("Exception :" + e.toString());
            e.printStackTrace();
        }
        // Null means the request threw, and it leads to the failure toast.
        return ackBeen;
    }

    /**
     * On code 200 the progress UI stays up, and ProfileEditResultListener cancels it after the
     * user info task reports back.
     */
    protected void handleEditResult(AckBeen ackBeen) {
        if (null != ackBeen) {
            fragment.log.write("ack:" + ackBeen.getCode());
            // Example: code 200 starts the user info task, while code 500 only cancels the
            // progress and shows no toast.
            if (ackBeen.getCode() == 200) {
                FragmentActivity activity = fragment.getActivity();
                // When the activity is gone or is not an ActivitySupport, nothing further runs for
                // code 200.
                if (null != activity && activity instanceof ActivitySupport) {
                    ((ActivitySupport) activity).runUserInfoTask(new ProfileEditResultListener(
                            this, activity
                    ));
                }
            } else if (fragment.getActivity() instanceof ActivitySupport) {
                ((ActivitySupport) fragment.getActivity()).getUiHelper().cancel();
            }
        } else {
            if (fragment.getActivity() instanceof ActivitySupport) {
                ((ActivitySupport) fragment.getActivity()).getUiHelper().cancel();
            }
            fragment.log.write("CommitTask error");
            ToastUtil.show(fragment.getActivity(), "修改失败");
        }
    }

    @Override
    protected AckBeen doInBackground(UserBeen... params) {
        return submitProfileEdit(params);
    }

    @Override
    protected void onPostExecute(AckBeen ackBeen) {
        handleEditResult(ackBeen);
    }

    @Override
    protected void onPreExecute() {
        // instanceof is false for a null activity, so a detached fragment shows no progress.
        if (fragment.getActivity() instanceof ActivitySupport) {
            ((ActivitySupport) fragment.getActivity()).getUiHelper().show();
        }
    }

}
