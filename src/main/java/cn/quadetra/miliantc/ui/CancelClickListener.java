/*
 * Cancel button handler for the camera popup: dismisses it without telling the owner's listener.
 */
package cn.quadetra.miliantc.ui;

import android.view.View;

class CancelClickListener implements View.OnClickListener{

	final ChatCameraPopup owner;
	CancelClickListener(ChatCameraPopup owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.popupWindow.dismiss();
	}
}
