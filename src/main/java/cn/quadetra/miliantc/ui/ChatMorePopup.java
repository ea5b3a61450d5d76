/*
 * Drop-down chat menu shown below the anchor view. On first use, show builds a wrap-content
 * PopupWindow whose four buttons report their resource id to the public listener and then dismiss.
 * Touches on the root view and outside touches caught by the interceptor also dismiss it. After
 * that first build, later show calls reuse the same window.
 */
package cn.quadetra.miliantc.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.SwitchManager;
import cn.quadetra.miliantc.log.Logger;

public class ChatMorePopup{

	final Logger log=Logger.getLogger(ChatMorePopup.class);

	private Activity activity;
	private View anchorView;
	PopupWindow popupWindow;
	public ChatMorePopup(Activity ac,View anchorView) {
		this.activity=ac;
		this.anchorView=anchorView;
	}
	
	public void initPopup() {
		final View view=LayoutInflater.from(activity).inflate(R.layout.pop_menu_chat_more, null, false);
		popupWindow=new PopupWindow(view,LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,false);
	    
		view.setOnTouchListener(new ChatMoreTouchListener(this));
		
	    Button btProfile = (Button) view.findViewById(R.id.pop_chat_look_profile);
	    btProfile.setOnClickListener(new LookProfileClickListener(this));

	    Button btBlock = (Button) view.findViewById(R.id.pop_chat_block);
	    btBlock.setOnClickListener(new BlockClickListener(this));

	    Button btFocus= (Button) view.findViewById(R.id.pop_chat_focus);
	    btFocus.setOnClickListener(new FocusClickListener(this));

	    Button btQiubo= (Button) view.findViewById(R.id.pop_chat_qiubo);
	    btQiubo.setOnClickListener(new QiuboClickListener(this));
	    // Order matters: qiuBoOn makes the button visible, then mmSwitchOff hides it, so with both
	    // set it ends GONE; with neither set, the layout's own visibility stays.
	    if(SwitchManager.qiuBoOn){
	    	btQiubo.setVisibility(View.VISIBLE);
	    }
	    if(SwitchManager.mmSwitchOff){
	    	btQiubo.setVisibility(View.GONE);
	    }

	    popupWindow.setOutsideTouchable(true);
	    popupWindow.setTouchInterceptor(new ChatMoreTouchInterceptor(this));
	}
	
	/**
	 * Null is allowed; clicks then only dismiss the popup.
	 */
	public MoreMenuListener listener;
	public void setListener(MoreMenuListener listener) {
		this.listener=listener;
	}

	
	public void show(){
		if(popupWindow==null){
			initPopup();
			popupWindow.showAsDropDown(anchorView);
		}else {
			popupWindow.showAsDropDown(anchorView);
		}
	}

	/**
	 * True only if a visible window was dismissed.
	 */
	public boolean dismissIfShowing() {
		if(popupWindow!=null&&popupWindow.isShowing()){
			popupWindow.dismiss();
			return true;
		}
		return false;
	}
}
