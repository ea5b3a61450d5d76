/*
 * Gallery button handler: passes R.id.pop_chat_choose_gallery to the camera popup's listener when
 * one is set, then dismisses the popup either way.
 */
package cn.quadetra.miliantc.ui;

import android.view.View;

import cn.quadetra.miliantc.R;

class ChooseGalleryClickListener implements View.OnClickListener{

	final ChatCameraPopup owner;
	ChooseGalleryClickListener(ChatCameraPopup owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
            owner.listener.onMenuItemSelected(R.id.pop_chat_choose_gallery);
        }
        owner.popupWindow.dismiss();
	}
}
