/*
 * Routes the camera popup's choices. Photo and gallery go to the activity's more-menu handler,
 * video starts recording, and other ids do nothing.
 */
package cn.quadetra.miliantc;

import cn.quadetra.miliantc.ui.CameraMenuListener;

class PopupActionListener implements CameraMenuListener {

    final ChatActivity activity;

    PopupActionListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemSelected(int id) {
        if (id == R.id.pop_chat_tack_photo || id == R.id.pop_chat_choose_gallery) {
            activity.onMoreMenuItem(id);
        } else if (id == R.id.pop_chat_record_video) {
            activity.startVideoRecord();
        }
    }
}
