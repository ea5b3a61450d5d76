/*
 * Qiubo button handler: passes R.id.pop_chat_qiubo to the more-popup's listener when one is set,
 * then dismisses the popup either way.
 */
package cn.quadetra.miliantc.ui;

import android.view.View;

import cn.quadetra.miliantc.R;

class QiuboClickListener implements View.OnClickListener{

	final ChatMorePopup owner;
	QiuboClickListener(ChatMorePopup owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
            owner.listener.onMenuItemSelected(R.id.pop_chat_qiubo);
        }
        owner.popupWindow.dismiss();
	}
}
