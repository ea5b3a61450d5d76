/*
 * Shows one of two user lists chosen by the "for" argument. Type 1 loads through
 * FollowListLoadTask with parameter 1 and allows unfollowing by long press. Type 2 loads with
 * parameter 2 and covers the list with a pay mask for users without super VIP status. onCreateView
 * reads the type, binds the views and starts the load, passing this fragment to the task; showList
 * and showEmpty switch between the list and the tips area. isVip is read at load time and also
 * passed to VisitorAdapter, so the mask and the row rendering depend on the same value.
 */
package cn.quadetra.miliantc.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.quadetra.miliantc.FrameActivity;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.adapter.VisitorAdapter;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.UserSimpleBeen;
import cn.quadetra.miliantc.log.Logger;

import java.util.List;

public class FocusListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemLongClickListener{
	
	final Logger log = Logger.getLogger(FocusListFragment.class);
	
	long timestamp;
	
	/**
	 * Holds 1 or 2 from the "for" argument, or 0 when no arguments were given; loadData starts no
	 * load for any other value.
	 */
	int listType;
	
	VisitorAdapter adapter;
	
	LinearLayout tipsLayout;
	ListView listView;
	TextView tipsText;
	
	LinearLayout dataLayout;
	
	RelativeLayout maskLayout;
	ImageView maskBackground;
	Button payButton;
	
	boolean isVip = false;
	
	/**
	 * Returns a new bitmap scaled by n on both axes with filtering; for a 200x100 source and n =
	 * 0.5 the result is 100x50.
	 */
	public static Bitmap scaleBitmap(Bitmap bm, float n) {  
        Bitmap bitmap = null;  
  
        int w = bm.getWidth();  
        int h = bm.getHeight();  
          
        Matrix matrix = new Matrix();  
        matrix.postScale(n, n);  
        bitmap = Bitmap.createBitmap(bm, 0, 0, w, h, matrix, true);  
          
        return bitmap;  
    }
	
    public static Fragment newInstance(Bundle args) {
    	FocusListFragment instance = new FocusListFragment();
    	instance.setArguments(args);
		return instance;
	}

	public FocusListFragment() {
	}
	

	private void loadData() {
		// Read before either task starts, so the mask choice here and the adapter built later in
		// showList see the same VIP state.
		isVip = AppStore.isSuperVip(getActivity());
		if(listType==1){
			new FollowListLoadTask(FocusListFragment.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Short[] {1});
		} else if(listType==2){
			// Only type 2 is masked: the mask is hidden for super VIPs and shown otherwise, before
			// any data arrives.
			if(isVip){
				log.debug(" i am vip");
				maskLayout.setVisibility(View.GONE);
			} else {
				log.debug(" i not am vip");
				maskLayout.setVisibility(View.VISIBLE);
				
			}
			new FollowListLoadTask(FocusListFragment.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Short[] {2});
		}
	}
	
	private void initViews(View view) {
		dataLayout = (LinearLayout) view.findViewById(R.id.focus_data_lyt);
		listView = (ListView) view.findViewById(R.id.focus_lv);
		tipsLayout = (LinearLayout) view.findViewById(R.id.focus_tips_lyt);
		tipsText = (TextView) view.findViewById(R.id.focus_tv_tips);
		maskLayout = (RelativeLayout) view.findViewById(R.id.focus_mask_lyt);
		maskBackground = (ImageView) view.findViewById(R.id.focus_mask_bg_view);
		
		payButton = (Button) view.findViewById(R.id.focus_mask_btn_pay);
		payButton.setOnClickListener(this);
	}
	
	void showList(List<UserSimpleBeen> list) {
		if(listView!=null && tipsLayout!=null) {
			listView.setVisibility(View.VISIBLE);
			tipsLayout.setVisibility(View.GONE);
			if(list!=null) {
				// Each call replaces the adapter, and showUnfollowDialog looks users up in
				// whichever adapter is current.
				adapter = new VisitorAdapter(getActivity(), list, isVip, listType);
				listView.setAdapter(adapter);
				if(listType == 1) {
					maskLayout.setVisibility(View.GONE);
					// Only type 1 lists get unfollow by long press, and type 1 never shows the
					// mask.
					listView.setOnItemLongClickListener(this);
				} else {
					// The blur is scheduled 330 ms later only when there are rows to hide and the
					// user is not VIP; an empty list or a VIP user gets no blur.
					if(list!=null && list.size()>0 && !isVip) {
						log.debug(" i not am vip-- init blur");
						new Handler().postDelayed(new BlurRunnable(this), 330);
						
					} else {
						log.debug("no one visit me");
					}
				}
			}
		}
	}
	
	final void showEmpty() {
		if(listView!=null && tipsLayout!=null) {
			listView.setVisibility(View.GONE);
			tipsLayout.setVisibility(View.VISIBLE);
			tipsText.setVisibility(View.VISIBLE);
			if(listType == 1) {
				// The type 1 empty text says the user follows no one yet and hides the mask; other
				// types keep the mask state set by loadData.
				tipsText.setText("您还没有关注别人");
				maskLayout.setVisibility(View.GONE);
			} else {
				tipsText.setText("还没有人关注我");
			}
		}
	}
	
	private void showUnfollowDialog(final int position) {
		// Guards against a position beyond the current adapter, for example after showList has
		// replaced it with a shorter list.
		if(adapter!=null && adapter.getCount()>position) {
			final UserSimpleBeen user = adapter.getUser(position);
			if(user!=null) {
				 AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				 builder.setTitle("提示");
				 builder.setMessage("取消关注“" + user.getNick() + "”？");
				 // The confirm listener gets this fragment, the row position and the user, and the
				 // cancel listener gets only the fragment.
				 builder.setPositiveButton("确定", new UnfollowConfirmListener(this, position, user));
				 builder.setNegativeButton("取消", new UnfollowCancelListener(this));
				 builder.create().show();
			}
		}
	}
	
	final void reload() {
		// Runs ReloadTask on the thread pool, so it can overlap with other AsyncTasks instead of
		// queuing on the serial default executor.
		new ReloadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[] {});
	}
	

	@Override
	public void onClick(View view) {
		if(view == payButton) {
			Intent intent = new Intent().setClass(getActivity(), FrameActivity.class);
			Bundle args = new Bundle();
			args.putInt("FRAGMENT", 18);
			intent.putExtras(args);
			startActivity(intent);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_focus_list, null);
		log.debug("onCreateView");
		Bundle args = getArguments();
		// Must be set before loadData, which branches on it.
		listType = args == null ? 0 : args.getInt("for");
		 initViews(view);
		 loadData();
		return view;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		
		showUnfollowDialog(position);
		return false;
	}
	
}
