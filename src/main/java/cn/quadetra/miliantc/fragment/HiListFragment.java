/*
 * Shows a friend list backed by a FriendAdapter, or a tip with a link when there is nothing to
 * show. Loading starts 300 ms after the view is created, through a FriendLoadRunnable, and
 * reloadData runs a HiListLoadTask on the thread pool; setFriendList and showEmptyTips put results
 * on screen. The fragment registers with the application bus in onCreateView and unregisters in
 * onDestroy, and "MSG_AD" events arrive in onEvent. The adapter's list is the shared state:
 * updateHiStatusByFid and onEvent change it, and hasUnreadHi reads it.
 */
package cn.quadetra.miliantc.fragment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.adapter.FriendAdapter;
import cn.quadetra.miliantc.app.BaseApplication;
import cn.quadetra.miliantc.data.MlFriend;
import cn.quadetra.miliantc.data.MlMsg;
import cn.quadetra.miliantc.data.MyEvent;
import cn.quadetra.miliantc.log.Logger;

import java.util.List;

public class HiListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	final Logger log = Logger.getLogger(HiListFragment.class);
	public static HiListFragment newInstance() {
		return new HiListFragment();
	}
	
	LinearLayout tipsLayout;
	TextView tipsText;
	ListView friendList;
	FriendAdapter friendAdapter;
	
	private void initViews(View view){
		friendList = (ListView)view.findViewById(R.id.hi_lv);
		friendList.setOnItemClickListener(this);
		friendList.setOnItemLongClickListener(this);
		tipsLayout = (LinearLayout)view.findViewById(R.id.hi_tips_lyt);
		tipsText = (TextView)view.findViewById(R.id.hi_tv_tips);

		SpannableString ss=new SpannableString("完善个人信息，获取更多青睐");
		// Indices 2 to 6 (end exclusive) pick 个人信息 from the tip text and make it red and clickable
		// through FrameLinkSpan; LinkMovementMethod lets the span receive the tap.
		ss.setSpan(new FrameLinkSpan(this),2,6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(Color.RED), 2,6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tipsText.setText(ss);
        tipsText.setMovementMethod(LinkMovementMethod.getInstance());    
	}
	
	/**
	 * Builds a new adapter on each call; it does nothing when the list is null or the views are
	 * not created, so a null list leaves the current display as it is.
	 */
	final void setFriendList(List<MlFriend> list){
		if(list != null && friendList != null && tipsLayout != null){
			friendList.setVisibility(View.VISIBLE);
			tipsLayout.setVisibility(View.GONE);
			
			friendAdapter = new FriendAdapter(getActivity(), list);
			friendList.setAdapter(friendAdapter);
		}
	}
	
	/**
	 * Only swaps visibility; the existing adapter and its data stay attached to the hidden list.
	 */
	final void showEmptyTips(){
		if(friendList != null && tipsLayout != null){
			friendList.setVisibility(View.GONE);
			tipsLayout.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onClick(View v) {
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		log.debug("onCreateView");
		View view = inflater.inflate(R.layout.fragment_hi_list, null);
		
		initViews(view);
		
		// 延迟加载
		new Handler().postDelayed(new FriendLoadRunnable(this), 300L);
		
		// Registered after the views exist, so onEvent can reach the adapter; the matching
		// unregister is in onDestroy.
		BaseApplication.registerBus(this);
		return view;
	}
	
	/**
	 * Linear search of the adapter's current list for the first friend whose uid equals fromUid;
	 * that friend's hi status is set and the list redrawn. When there is no adapter or no match,
	 * it only logs and nothing is reloaded. Exceptions thrown during the scan are swallowed.
	 */
	public void updateHiStatusByFid(int fromUid, int status){
		boolean isFound = false;
		log.debug("updateHiStatusByFid :"+fromUid);
		try{
			// from memory
			if(friendAdapter != null){
				List<MlFriend> list = friendAdapter.getFriends();
				if(list != null && list.size() > 0){
					for(int i = 0; i < list.size(); i++){
						MlFriend friend = list.get(i);
						if(friend.getUid() == fromUid){
							isFound = true;
							log.debug("updateHiStatusByFid find");
							friend.setHiStatus(status);
							friendAdapter.notifyDataSetChanged();
							break;
						}
					}
				}
			}
		}catch(Exception e){
			
		}
		
		if(!isFound){
			log.debug("updateHiStatusByFid  not  find : reload");
		}
	}

	/**
	 * Confirm passes fuid to FriendDeleteConfirmListener; the nick appears only in the message
	 * text.
	 */
	protected void showDeleteFriendDialog(final int fuid, String nick){
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());  
        alertDialog.setTitle("提示");  
        alertDialog.setMessage("是否删除好友"+nick+"？");  
        alertDialog.setPositiveButton("确认", new FriendDeleteConfirmListener(this, fuid));  
        alertDialog.setNegativeButton("取消", new FriendDeleteDismissListener(this));  
        alertDialog.create().show();
	}
	
	public void reloadData(){
		log.debug("updateData");
		// Passes an empty argument array; THREAD_POOL_EXECUTOR lets the task run in parallel with
		// other AsyncTasks instead of queuing behind them on the serial executor.
		new HiListLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
	}
	
	/**
	 * Returns true at the first friend whose hi status is 0; it returns false when there is no
	 * adapter, the list is empty, no friend has status 0, or the scan throws.
	 */
	public boolean hasUnreadHi(){
		try{
			if(friendAdapter != null){
				List<MlFriend> list = friendAdapter.getFriends();
				if(list != null && list.size() > 0){
					for(int i = 0; i < list.size(); i++){
						MlFriend friend = list.get(i);
						if(friend.getHiStatus() == 0){
							return true;
						}
					}
				}else{
					log.debug("isHiUnread 22");
				}
			}else{
				log.debug("isHiUnread 11");
			}
		}catch(Exception e){
			
		}
		
		return false;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		log.debug("position:"+position);
		if(friendAdapter != null){
			// Positions at or past getCount are ignored.
			if(friendAdapter.getCount() > position){
				MlFriend mlFriend = friendAdapter.getFriend(position);
				if(mlFriend != null){
					showDeleteFriendDialog(mlFriend.getUid(), mlFriend.getNick());
				}
			}
		}
		// Returning true consumes the long press, so onItemClick does not also fire for it.
		return true;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Shakes the tapped row's status text; a row without that view is left alone.
		if(view != null){
			TextView statusText = (TextView)view.findViewById(R.id.item_hi_tv_status);
			Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
			if(statusText != null){
				statusText.startAnimation(shake);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		log.debug("onResume");
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		BaseApplication.unregisterBus(this);
	}
	
	public void onEvent(MyEvent myEvent) {
		// Handles only events keyed "MSG_AD"; null events and any other key return at once.
		if (myEvent == null || !myEvent.getKey().equals("MSG_AD"))
			return;
		log.debug("onEvent111");
		MlMsg msg = (MlMsg) myEvent.getDataObject();
		if (msg != null) {
			log.debug("onEvent222");
			MlFriend friend = new MlFriend();
			friend.setUid(msg.getFromid());
			friend.setAvator(msg.getMediaUrl());
			friend.setMsgtype(msg.getMsgtype());
			String content = msg.getContent();
			if(content != null){
				log.debug("onEvent333 " + msg.getContent());
				// The pipe is escaped because split takes a regex. Content "Ann|hi|x" sets nick
				// Ann, message hi and ad url x; "Ann|hi" leaves the ad url unset, and split drops
				// trailing empty fields, so "Ann||" yields only the nick.
				String[] parts = content.split("\\|");
				if(parts != null && parts.length > 0){
					log.debug("onEvent333-- " + parts[0]);
					friend.setNick(parts[0]);
				}
				if(parts != null && parts.length > 1){
					log.debug("onEvent333-- " + parts[1]);
					friend.setMsgcontent(parts[1]);
				}
				if(parts != null && parts.length > 2){
					log.debug("onEvent333-- " + parts[2]);
					friend.setAdUrl(parts[2]);
				}
			}
			// With no adapter yet, the friend built from the event is discarded.
			if(friendAdapter != null){
				log.debug("onEvent444");
				friendAdapter.addFriend(friend);
				friendAdapter.notifyDataSetChanged();
			}
		}
	}
}
