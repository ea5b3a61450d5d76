/*
 * Opens FrameActivity for the one user this row was bound to.
 */
package cn.quadetra.miliantc.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.quadetra.miliantc.FrameActivity;
import cn.quadetra.miliantc.beens.UserSimpleBeen;

// 头像
class VisitorClickListener implements View.OnClickListener {
	final VisitorAdapter adapter;
	final UserSimpleBeen user;

	VisitorClickListener(VisitorAdapter a, UserSimpleBeen u) {
		this.adapter = a;
		this.user = u;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent().setClass(adapter.activity, FrameActivity.class);
		Bundle b = new Bundle();
		// Uses the same FRAGMENT and UID keys as the other FrameActivity launches in this package,
		// here with fragment 0 and FROM 2.
		b.putInt("FRAGMENT", 0);
		b.putInt("FROM", 2);
		b.putInt("UID", user.getUid());
		i.putExtras(b);
		adapter.activity.startActivity(i);
	}
}
