/*
 * Shows a drop-down popup under an anchor view with two choices, camera or album; each choice
 * hands the work to the host activity when it implements ActivitySupport and then closes the
 * popup. The window is built on the first show() and reused afterwards, and the helper listener
 * classes read this object's package-private fields directly.
 */
package cn.quadetra.miliantc.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.StringCallback;
import cn.quadetra.miliantc.log.Logger;

public class AddPhotoPopup {
    final Logger logger = Logger.getLogger(AddPhotoPopup.class);

    PopupWindow popupWindow;
    Activity activity;
    private View anchorView;
    /**
     * Read by the button listeners when a button is clicked, not when the popup is built, so it
     * can be set before or after show().
     */
    StringCallback photoListener;

    public AddPhotoPopup(Activity activity,View v){
        this.activity = activity;
        this.anchorView = v;
    }

    public void createPopup(){
        View popupView = LayoutInflater.from(activity).inflate(R.layout.pop_menu_add_photo,null,false);
        // The last argument makes the window not focusable; outside touches are handled by the
        // interceptor set below.
        popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,false);




        popupView.setOnTouchListener(new PopupTouchListener(this));
        final Button btnTakePhoto = (Button)	popupView.findViewById(R.id.pop_take_photo);

        btnTakePhoto.setOnClickListener(new TakePhotoClickListener(this));


        final Button btnChooseAlbum = (Button) popupView.findViewById(R.id.pop_choose_album);
        btnChooseAlbum.setOnClickListener(new AlbumClickListener(this));
        // Without this, the window gets no ACTION_OUTSIDE events and the interceptor's outside
        // check never fires.
        popupWindow.setOutsideTouchable(true);
        //点击外部区域时关闭
        popupWindow.setTouchInterceptor(new InterceptTouchListener(this));
    }

    public void setPhotoListener(StringCallback photoListener) {
        this.photoListener = photoListener;
    }

    public void show(){
        if(popupWindow == null){
            createPopup();
            this.popupWindow.showAsDropDown(anchorView);
        }else{
            this.popupWindow.showAsDropDown(anchorView);
        }

    }

    /**
     * Returns true only when it closed a visible popup, and false when the popup was never built
     * or is already hidden.
     */
    public boolean dismissIfShowing(){
        if(this.popupWindow != null && this.popupWindow.isShowing()){
            popupWindow.dismiss();
            return true;
        }
        return false;
    }



}
