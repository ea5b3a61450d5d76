/*
 * Opens FrameActivity for the tapped visitor, passing FRAGMENT 0, FROM 2 and the user's UID in a
 * bundle. A user id of 10000 is ignored and nothing opens.
 */
package cn.quadetra.miliantc.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.quadetra.miliantc.FrameActivity;
import cn.quadetra.miliantc.beens.UserSimpleBeen;

// 头像
class VisitAvatarClickListener implements View.OnClickListener {
	final VisitAdapter adapter;
	final UserSimpleBeen user;

	VisitAvatarClickListener(VisitAdapter a, UserSimpleBeen u) {
		this.adapter = a;
		this.user = u;
	}

	@Override
	public void onClick(View v) {
		if (user.getUid() != 10000) {
			Intent i = new Intent().setClass(adapter.activity, FrameActivity.class);
			Bundle b = new Bundle();
			b.putInt("FRAGMENT", 0);
			b.putInt("FROM", 2);
			b.putInt("UID", user.getUid());
			i.putExtras(b);
			adapter.activity.startActivity(i);
		}

	}

}
