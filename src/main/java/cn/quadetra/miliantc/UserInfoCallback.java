/*
 * Runs after the chat user's info was fetched. It looks up that user's friend row in the stored
 * conversations and gives the message adapter its avatar.
 */
package cn.quadetra.miliantc;

import android.text.TextUtils;

import cn.quadetra.miliantc.data.MlFriend;
import cn.quadetra.miliantc.database.FriendRepository;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

import java.util.List;

/**
 * The chat user's info was fetched again: the avatar stored in the friend row is shown.
 */
class UserInfoCallback implements TaskPostListener<Integer> {

    final ChatActivity activity;

    UserInfoCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(TaskResult<Integer> result) {
        // Conversations are read only on code 1, so failure leaves friends null and changes
        // nothing.
        List<MlFriend> friends = result.getCode() == 1 ? FriendRepository.getConversations(activity) : null;
        if (friends != null) {
            for (MlFriend friend : friends) {
                // The first row with the chat user's uid and a non-empty avatar wins. An empty
                // avatar keeps the adapter's current one.
                if (friend.getUid() == activity.chatUser.getUid() && !TextUtils.isEmpty(friend.getAvator())) {
                    activity.msgAdapter.setAvatar(friend.getAvator());
                    activity.msgAdapter.notifyDataSetChanged();
                    // Stops after the first match, so the adapter is redrawn once.
                    break;
                }
            }
        }
    }
}
