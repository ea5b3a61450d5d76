/*
 * Forwards a tap on a visit row's status label to VisitAdapter.sayHi with the bound user's id,
 * which starts the greeting request.
 */
package cn.quadetra.miliantc.adapter;

import android.view.View;

import cn.quadetra.miliantc.beens.UserSimpleBeen;

class SayHiClickListener implements View.OnClickListener {
	final VisitAdapter adapter;
	final UserSimpleBeen user;

	SayHiClickListener(VisitAdapter a, UserSimpleBeen user) {
		this.adapter = a;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		adapter.sayHi(user.getUid());
	}

}
