/*
 * Sends edited love-preference data to the server off the UI thread and reports the outcome.
 * onPreExecute shows the activity's progress UI. doInBackground wraps the current user's header
 * and the edited UserBeen in a Userinfo and posts it through TClient.complement. onPostExecute
 * cancels the progress, then acts on the returned ack. The progress UI is only touched when the
 * hosting activity is an ActivitySupport.
 */
package cn.quadetra.miliantc.fragment;

import android.app.Activity;
import android.os.AsyncTask;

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
 * Commits the edited love preferences to the server
 */
class LovePrefCommitTask extends AsyncTask<UserBeen, Void, AckBeen> {

    final ProfileLovePrefFragment fragment;

    LovePrefCommitTask(ProfileLovePrefFragment fragment) {
        this.fragment = fragment;
    }

    protected AckBeen submitLovePrefEdit(UserBeen... userBeen) {
        AckBeen ackBeen = null;
        try {
            //提交用户信息
            HeadBeen headBeen = HeadBuilder.buildCurrentUserHead(fragment.getActivity());
            fragment.log.write("hb uid :" + headBeen.getUid());
            Userinfo userinfo = new Userinfo();
            userinfo.setHeadBeen(headBeen);
            // Only userBeen[0] is sent and extra arguments are ignored; an empty call fails inside
            // the try and yields null.
            userinfo.setUserBeen(userBeen[0]);
            ackBeen = TClient.getClient().complement(userinfo);
        } catch (TException e) {
            fragment.log.write("TException :" + e.toString());
            e.printStackTrace();
        } catch (Exception e) {
            fragment.log.write("Exception :" + e.toString());
            e.printStackTrace();
        }
        // Null here means the request threw, whether a TException or anything else, and it leads
        // to the failure toast.
        return ackBeen;
    }

    protected void handleLovePrefResult(AckBeen ackBeen) {
        // instanceof is false for a null activity, so a detached fragment skips the cancel without
        // a separate check.
        if (fragment.getActivity() instanceof ActivitySupport) {
            ((ActivitySupport) fragment.getActivity()).getUiHelper().cancel();
        }
        if (null != ackBeen) {
            fragment.log.write("ack:" + ackBeen.getCode());
            // Only code 200 acts: success toast, the user info task with no callback, then finish.
            // Any other code is only logged, with no toast.
            if (ackBeen.getCode() == 200) {
                ToastUtil.show(fragment.getActivity(), "修改成功");
                Activity activity = fragment.getActivity();
                // If the activity is gone or is not an ActivitySupport, the success toast still
                // shows, but nothing is refreshed or finished.
                if (null != activity && activity instanceof ActivitySupport) {
                    ((ActivitySupport) activity).runUserInfoTask(null);
                    // finish() runs straight after starting the user info task, without waiting for
                    // its result.
                    activity.finish();
                }
            }
        } else {
            fragment.log.write("CommitTask error");
            ToastUtil.show(fragment.getActivity(), "修改失败");
        }
    }

    @Override
    protected AckBeen doInBackground(UserBeen... params) {
        return submitLovePrefEdit(params);
    }

    @Override
    protected void onPostExecute(AckBeen ackBeen) {
        handleLovePrefResult(ackBeen);
    }

    @Override
    protected void onPreExecute() {
        if (fragment.getActivity() instanceof ActivitySupport) {
            ((ActivitySupport) fragment.getActivity()).getUiHelper().show();
        }
    }

}
