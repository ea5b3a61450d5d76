/*
 * Handles the chat's overflow menu by item id. Profile opens FrameActivity for the chat user,
 * block and follow share one OtherActionTask call, and qiubo shows a QiuBoFragment whose confirm
 * comes back to onConfirm here. An unknown id does nothing.
 */
package cn.quadetra.miliantc;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import cn.quadetra.miliantc.fragment.OtherActionTask;
import cn.quadetra.miliantc.fragment.QiuBoConfirmCallback;
import cn.quadetra.miliantc.fragment.QiuBoFragment;
import cn.quadetra.miliantc.ui.MoreMenuListener;

/**
 * Items of the chat's more menu: look at the profile, block, follow, and the qiubo dialog, whose
 * confirm opens the pay page.
 */
class ChatMoreMenuListener implements MoreMenuListener, QiuBoConfirmCallback {

    final ChatActivity activity;

    ChatMoreMenuListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemSelected(int id) {
        if (id == R.id.pop_chat_look_profile) {
            Intent intent = new Intent().setClass(activity, FrameActivity.class);
            Bundle b = new Bundle();
            // FrameActivity reads these three extras: FRAGMENT 0, FROM 1 and the chat user's UID.
            b.putInt("FRAGMENT", 0);
            b.putInt("FROM", 1);
            b.putInt("UID", activity.chatUser.getUid());
            intent.putExtras(b);
            activity.startActivity(intent);
        } else if (id == R.id.pop_chat_block || id == R.id.pop_chat_focus) {
            // Block sends action 2 and follow sends action 1, each with its own toast text. For
            // example, pop_chat_focus runs the task with (uid, 1, follow text).
            boolean block = id == R.id.pop_chat_block;
            new OtherActionTask(activity, activity.chatUser.getUid(), block ? 2 : 1, block ? "已屏蔽" : "已关注")
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else if (id == R.id.pop_chat_qiubo) {
            QiuBoFragment dialog = new QiuBoFragment();
            // Set on the field before show(), so the dialog's confirm button reaches onConfirm
            // below.
            dialog.confirmCallback = this;
            dialog.show(activity.getSupportFragmentManager(), "qiubo");
        }
    }

    @Override
    public void onConfirm() {
        activity.openPayPage();
    }
}
