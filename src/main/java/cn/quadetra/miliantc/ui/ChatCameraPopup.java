/*
 * Bottom-anchored camera menu. On first use, show builds a full-width PopupWindow from a layout
 * and wires its buttons: three action buttons report their resource id to the public listener
 * field and then dismiss, and a cancel button only dismisses. Touches on the root view and outside
 * touches caught by the interceptor also dismiss the window. After that first build, later show
 * calls reuse the same window.
 */
package cn.quadetra.miliantc.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.log.Logger;

public class ChatCameraPopup{

	final Logger log=Logger.getLogger(ChatCameraPopup.class);

	private Activity activity;
	private View anchorView;
	/**
	 * Package-visible so the listener classes can dismiss it; null until the first show or
	 * initPopup call.
	 */
	PopupWindow popupWindow;
	public ChatCameraPopup(Activity ac,View anchorView) {
		this.activity=ac;
		this.anchorView=anchorView;
	}
	
	public void initPopup() {
		View view=LayoutInflater.from(activity).inflate(R.layout.pop_menu_chat_camera, null, false);
		// Not focusable; together with setOutsideTouchable below, outside touches reach the
		// interceptor as ACTION_OUTSIDE.
		popupWindow=new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,false);
		view.setOnTouchListener(new ChatCameraTouchListener(this));
		
	    Button btTakePhoto = (Button) view.findViewById(R.id.pop_chat_tack_photo);
	    btTakePhoto.setOnClickListener(new ChatTakePhotoClickListener(this));

	    Button btChooseGallery = (Button) view.findViewById(R.id.pop_chat_choose_gallery);
	    btChooseGallery.setOnClickListener(new ChooseGalleryClickListener(this));

	    Button btRecordVideo = (Button) view.findViewById(R.id.pop_chat_record_video);
	    btRecordVideo.setOnClickListener(new RecordVideoClickListener(this));

	    Button btCancel = (Button) view.findViewById(R.id.pop_chat_cancel);
	    btCancel.setOnClickListener(new CancelClickListener(this));

	    popupWindow.setOutsideTouchable(true);
	    popupWindow.setTouchInterceptor(new CameraTouchInterceptor(this));
	}
	
	/**
	 * May stay null; the click listeners then only dismiss the popup.
	 */
	public CameraMenuListener listener;
	public void setListener(CameraMenuListener listener) {
		this.listener=listener;
	}

	public void show(){
		if(popupWindow==null){
			initPopup();
			popupWindow.setAnimationStyle(R.style.AnimationPop);
			popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
		}else {
			popupWindow.setAnimationStyle(R.style.AnimationPop);
			popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
		}
	}
	/**
	 * Returns true only when it actually dismissed a visible window.
	 */
	public boolean dismissIfShowing() {
		if(popupWindow!=null&&popupWindow.isShowing()){
			popupWindow.dismiss();
			return true;
		}
		return false;
	}
}
