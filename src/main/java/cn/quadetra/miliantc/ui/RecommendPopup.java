/*
 * Top-anchored popup that steps through a queue of PopupBeen items, showing each item's avatar,
 * nick message and phone badge. showNext takes the head of beens, fills the views, and shows the
 * window just above the anchor when the activity is an active ActivitySupport; when the queue is
 * empty it interrupts the polling thread and posts a delayed close. fetchBeens starts a background
 * load, startPolling starts a RefreshThread, and pollIntervalMs follows the queue length. beens
 * must be non-null before startPolling or refreshView, because updatePollInterval reads its size.
 */
package cn.quadetra.miliantc.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.beens.PopupBeen;
import cn.quadetra.miliantc.log.DensityUtil;
import cn.quadetra.miliantc.log.Logger;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 推荐弹出框
 */

public class RecommendPopup{

    final Logger log= Logger.getLogger(RecommendPopup.class);

    RefreshThread pollThread;
    Handler handler=new RefreshHandler(this);

    Activity activity;
    private View anchorView;

    PopupWindow popupWindow;
    private View popupView;
    private ImageView avatarImage;
    private TextView tipsText;
    private ImageView phoneIcon;
    private LinearLayout closeLayout;
    private LinearLayout lookLayout;
    /**
     * Window height in dp; showNext also uses it to lift the window so its bottom edge meets the
     * anchor's top.
     */
    private final int popupHeightDp=78;


    /**
     * Consumed from index 0 by showNext; null or empty means nothing is left to show.
     */
    List<PopupBeen> beens;
    PopupBeen currentBeen;
    /**
     * Not assigned in this class; while it is null, refreshView leaves the views untouched.
     */
    DisplayImageOptions imageOptions;

    int pollIntervalMs=15000;
    public int tickCount=0;

    public RecommendPopup(Activity ac,View anchorView) {
        this.activity=ac;
        this.anchorView=anchorView;
    }

    final void startPolling(){
        pollThread=new RefreshThread(this);
        pollThread.start();
        updatePollInterval();
    }

    /**
     * Ten or more queued items give 15000 ms, fewer give 20000 ms; for example, 12 left gives
     * 15000 and 3 left gives 20000.
     */
    private void updatePollInterval(){
        if(beens.size()>=10){
            pollIntervalMs=15000;
        }else{
            pollIntervalMs=20000;
        }
    }

    public void initPopup() {
        popupView=LayoutInflater.from(activity).inflate(R.layout.pop_main_recommend,null,false);
        popupWindow=new PopupWindow(popupView,ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(activity,popupHeightDp),false);
        popupView.setOnTouchListener(new RecommendTouchListener(this));
        avatarImage=(ImageView) popupView.findViewById(R.id.main_pop_avatar);
        tipsText= (TextView)popupView.findViewById(R.id.main_pop_tv_tips);
        phoneIcon=(ImageView)popupView.findViewById(R.id.main_pop_icon_phone);

        closeLayout= (LinearLayout)popupView.findViewById(R.id.main_pop_lyt_close);
        closeLayout.setOnClickListener(new PopupDismissListener(this));
        lookLayout= (LinearLayout)popupView.findViewById(R.id.main_pop_lyt_look);
        lookLayout.setOnClickListener(new ProfileClickListener(this));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchInterceptor(new OutsideTouchListener(this));
    }

    public void refreshView(PopupBeen been){
        // Needs initPopup to have run and imageOptions to be set; an empty nick or avatar URL
        // keeps the previous item's text or image, while the phone icon is always reset.
        if(avatarImage!=null&&imageOptions!=null&&been!=null){
            if(!TextUtils.isEmpty(been.getHeadurl())){
                ImageLoader.getInstance().displayImage(been.getHeadurl()+"?imageMogr2/thumbnail/200x/crop/x200", avatarImage, imageOptions);
            }
            if(!TextUtils.isEmpty(been.getNick())){
                tipsText.setText(been.getNick()+"上线了，赶快看看吧！");
            }
            if(been.verifyMobile==1){
                phoneIcon.setVisibility(View.VISIBLE);
            }else{
                phoneIcon.setVisibility(View.GONE);
            }
        }
        updatePollInterval();
    }

    public void showNext(){
        if(popupWindow==null){
            initPopup();
        }
        if(beens==null||beens.size()<=0){
            log.debug("finish ........");
            if(pollThread!=null){
                log.debug("finish thread interrupt........" );
                pollThread.interrupt();
            }
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread.
            new  Handler().postDelayed(new ClosePopupRunnable(this), pollIntervalMs);
        }else {
            currentBeen = beens.get(0);
            beens.remove(0);
            log.debug("refreshUi ....  data Size="+beens.size());
            refreshView(currentBeen);
            // Without an active ActivitySupport the views are still updated, but the window is not
            // shown.
            if(activity instanceof ActivitySupport && ((ActivitySupport)activity).isActive){
                if(popupWindow.isShowing()){
                    log.debug("refresh data");
                }else{
                    log.debug("pop");
                    int[] location = new int[2];
                    anchorView.getLocationOnScreen(location);
                    int height= DensityUtil.dp2px(activity,popupHeightDp);
                    // If 78 dp converts to 234 px, an anchor whose top is at y=1800 gives y=1566,
                    // so the popup sits directly above the anchor.
                    popupWindow.showAtLocation(anchorView, Gravity.TOP, location[0], location[1]-height);
                }
            }
        }
    }

    public boolean dismissIfShowing() {
        if(popupWindow!=null&&popupWindow.isShowing()){
            // The cast requires activity to be an ActivitySupport; when that activity is inactive
            // nothing is dismissed, but true is still returned.
            if(((ActivitySupport)activity).isActive){
                popupWindow.dismiss();
            }
            return true;
        }
        return false;
    }

    public void fetchBeens(){
        // Runs PopupLoadTask on the shared thread-pool executor, so it can run in parallel with
        // other AsyncTasks instead of waiting on the serial one.
        new PopupLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }
}
