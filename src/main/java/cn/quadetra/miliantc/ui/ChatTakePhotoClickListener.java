/*
 * Take-photo button handler: passes R.id.pop_chat_tack_photo to the camera popup's listener when
 * one is set, then dismisses the popup either way.
 */
package cn.quadetra.miliantc.ui;

import android.view.View;

import cn.quadetra.miliantc.R;

class ChatTakePhotoClickListener implements View.OnClickListener{

	final ChatCameraPopup owner;
	ChatTakePhotoClickListener(ChatCameraPopup owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
            owner.listener.onMenuItemSelected(R.id.pop_chat_tack_photo);
        }
        owner.popupWindow.dismiss();
	}
}
