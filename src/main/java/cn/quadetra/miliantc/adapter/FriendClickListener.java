/*
 * Handles taps on a friend row's avatar: for ordinary rows it passes the friend's hi status to
 * FriendAdapter.sendHi and then opens FrameActivity for that uid.
 */
package cn.quadetra.miliantc.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.quadetra.miliantc.FrameActivity;
import cn.quadetra.miliantc.data.MlFriend;

class FriendClickListener implements View.OnClickListener {
	final FriendAdapter adapter;
	final MlFriend friend;

	FriendClickListener(FriendAdapter adapter, MlFriend friend) {
		this.adapter = adapter;
		this.friend = friend;
	}

	@Override
	public void onClick(View v) {
		// Rows with uid 10000 or msgtype 5 ignore the tap.
		if (friend.getUid() == 10000 || friend.getMsgtype() == 5) {
			return;
		}

		adapter.sendHi(adapter.activity, friend.getUid(), friend.getHiStatus());
		// FrameActivity receives FRAGMENT 0, FROM 2 and the friend's uid as int extras in one
		// bundle.
		Intent intent = new Intent().setClass(adapter.activity, FrameActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("FRAGMENT", 0);
		bundle.putInt("FROM", 2);
		bundle.putInt("UID", friend.getUid());
		intent.putExtras(bundle);
		adapter.activity.startActivity(intent);
	}

}
