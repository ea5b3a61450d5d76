/*
 * Acts as both the dialog's confirm listener and the background task. The click dismisses the
 * dialog, captures the activity as context and executes this object. The request sends attention
 * type 2 for the given user with the current user's head. Code 200 makes the fragment reload;
 * anything else shows a failure toast.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.beens.UserSimpleBeen;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.HeadBuilder;

/**
 * On confirm, cancels the follow (attention type 2) in the background, then reloads the list.
 */
class UnfollowConfirmListener extends AsyncTask<Void, Void, AckBeen> implements DialogInterface.OnClickListener {

    final FocusListFragment fragment;
    /**
     * Used here only for logging; the list is refreshed by a full reload, not by removing this
     * position.
     */
    final int position;
    final UserSimpleBeen user;
    private Context context;

    UnfollowConfirmListener(FocusListFragment fragment, int position, UserSimpleBeen user) {
        this.fragment = fragment;
        this.position = position;
        this.user = user;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        context = fragment.getActivity();
        // An AsyncTask can run only once, so each dialog needs its own instance; executing the
        // same one again throws IllegalStateException.
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected AckBeen doInBackground(Void... params) {
        try {
            return TClient.getClient().attention(HeadBuilder.buildCurrentUserHead(context), user.getUid(), (short) 2);
        } catch (Exception e) {
            fragment.log.debug("unfollow Exception:" + e.toString());
        }
        return null;
    }

    @Override
    protected void onPostExecute(AckBeen ack) {
        fragment.log.debug("unfollow position:" + position);
        if (ack != null && ack.getCode() == 200) {
            fragment.reload();
        } else {
            ToastUtil.show(context, "取消关注失败");
        }
    }
}
