/*
 * Shows the friend conversation list and keeps it in step with incoming messages. onCreateView
 * binds the list and an empty-state hint whose two red characters carry a RecommendLinkSpan, then
 * posts a FriendListRunnable 300 ms later. The current ConversationAdapter is the shared state:
 * showFriends replaces it, clearList empties its friend list, and updateLastMessage,
 * clearUnreadCount and hasUnreadMessages search that list by uid. When an update cannot find its
 * friend, reloadData runs a FriendLoadTask instead. Tapping a row opens ChatActivity, and a long
 * press offers to delete the friend.
 */
package cn.quadetra.miliantc.fragment;

import android.app.AlertDialog;
import android.content.Intent;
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
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.quadetra.miliantc.ChatActivity;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.adapter.ConversationAdapter;
import cn.quadetra.miliantc.beens.PhotoBeen;
import cn.quadetra.miliantc.beens.UserSimpleBeen;
import cn.quadetra.miliantc.data.MlFriend;
import cn.quadetra.miliantc.data.MlMsg;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.task.ActionRequest;

import com.google.gson.Gson;

import java.util.List;

public class FriendListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	final Logger log = Logger.getLogger(FriendListFragment.class);
	
	LinearLayout emptyLayout;
	ListView listView;
	TextView emptyText;
	
	ConversationAdapter adapter;
	
	long lastClickTime = 0L;
	
    public static FriendListFragment newInstance() {
		return new FriendListFragment();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		log.debug("onCreateView");
		View view = inflater.inflate(R.layout.fragment_friend_list, null);
		initViews(view);
		new Handler().postDelayed(new FriendListRunnable(this), 300);
		return view;
	}
	
	private void initViews(View view) {
		listView = (ListView) view.findViewById(R.id.friend_lv);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		emptyLayout = (LinearLayout) view.findViewById(R.id.friend_tips_lyt);
		emptyText = (TextView) view.findViewById(R.id.friend_tv_tips);
		
		SpannableString mSpannableString = new SpannableString("主动出击，勇敢 say hi");
		// Offsets 2 to 4 cover the third and fourth characters, 出击, and the color span uses the
		// same range so the linked text shows in red.
		mSpannableString.setSpan(new RecommendLinkSpan(this), 2, 4,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		mSpannableString.setSpan(new ForegroundColorSpan(Color.RED), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		emptyText.setText(mSpannableString);
		// Without LinkMovementMethod the TextView would not pass taps to the clickable span.
		emptyText.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	final void showFriends(List<MlFriend> list) {
		// A null list changes nothing, so any earlier list stays visible.
		if(list!=null && listView!=null && emptyLayout!=null) {
			listView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			log.debug("initDatas  set data");
			adapter = new ConversationAdapter(getActivity(), list);
			listView.setAdapter(adapter);
		}
	}
	
	final void clearList() {
		if(listView!=null && emptyLayout!=null) {
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
		if(adapter!=null) {
			// Clears the adapter's friend list in place, so the search methods below find nothing
			// and fall back to reloadData until a new list is shown.
			adapter.getFriends().clear();
		}
	}
	
	
	@Override
	public void onClick(View v) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(adapter!=null && adapter.getCount()>position) {
			MlFriend friend = adapter.getFriend(position);
			if(friend!=null) {
				// Only a friend with unread messages triggers ActionRequest 204 for that uid; the
				// chat opens right away in either case, without waiting for the callback.
				if(friend.getMsgUnreadCount()>0) {
					new ActionRequest(getActivity(),
							null, new FriendRequestCallback(this, friend),
							204).request(friend.getUid());
				}
				UserSimpleBeen been = new UserSimpleBeen();
				been.setUid(friend.getUid());
				been.setNick(friend.getNick());
				been.setPhoto(new PhotoBeen().setLocaluri(friend.getAvator()));
				been.setSex((short)friend.getSex());
				// ChatActivity receives the friend as a Gson JSON string under "USERBEEN", built
				// from the MlFriend fields, with the avatar passed as the photo's local URI.
				String json = new Gson().toJson(been);
				Intent intent = new Intent();
				intent.setClass(getActivity(), ChatActivity.class);
				intent.putExtra("USERBEEN", json);
				startActivity(intent);
			}
		}
	}
	protected void showDeleteDialog(final int uid, String nick) {
		 AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		 builder.setTitle("提示");
		 builder.setMessage("是否删除好友"+nick+"？");
		 builder.setPositiveButton("确认", new DeleteFriendConfirmListener(this, uid));
		 builder.setNegativeButton("取消", new DeleteFriendCancelListener(this));
		 builder.create().show();
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if(adapter!=null && adapter.getCount()>position) {
			MlFriend friend = adapter.getFriend(position);
			if(friend!=null) {
				showDeleteDialog(friend.getUid(), friend.getNick());
			}
		}
		// Returning true consumes the long press, so the same touch does not also open the chat
		// through onItemClick.
		return true;
	}



	/**
	 * Finds the friend whose uid is fid, copies the message content, time, type and read flag plus
	 * the given unread count onto it, and moves that friend to the top. For friends [A, B, C] and
	 * fid = C, the order becomes [C, A, B].
	 */
	public void updateLastMessage(MlMsg msg, int fid, int count) {
		log.debug("updateMsgByFid :" + fid);
		boolean findIt = false;
		// Any exception during the search is dropped; if it happens before the friend is found,
		// the reload below still runs.
		try {
			if(adapter!=null) {
				List<MlFriend> frList = adapter.getFriends();
				if(frList!=null && frList.size()>0) {
					for(int i=0;i<frList.size();i++) {
						MlFriend fr = frList.get(i);
						if(fr.getUid()==fid) {
							findIt = true;
							log.debug("updateMsgByFid find");
							fr.setMsgcontent(msg.getContent());
							fr.setMsgtime(msg.getTimestamp());
							fr.setMsgtype(msg.getMsgtype());
							fr.setMsgisread(msg.getIsread());
							fr.setMsgUnreadCount(count);
							// Removing and reinserting changes the list being indexed, so the loop
							// has to stop right after this with break.
							frList.remove(i);
							frList.add(0, fr);
							adapter.notifyDataSetChanged();
							break;
						}
					}
				} else {
					log.debug("updateMsgByFid 22");
				}
			} else {
				log.debug("updateMsgByFid 11");
			}
		} catch (Exception e) {}
		// A missing adapter, an empty list and an unknown fid are all handled the same way: the
		// whole list is fetched again.
		if(!findIt) {
			log.debug("updateMsgByFid  not  find : reload");
			reloadData();
		}
	}
	//重新加载我的好友列表。。。
	public void reloadData() {
		log.debug("updateData");
		new FriendLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
	}


	/**
	 * Uses the same search as updateLastMessage but only zeroes the unread count and keeps the row
	 * order.
	 */
	public void clearUnreadCount(int fid) {
		log.debug("clearUnreadCountByFid :" + fid);
		boolean findIt = false;
		try {
			if(adapter!=null) {
				List<MlFriend> frList = adapter.getFriends();
				if(frList!=null && frList.size()>0) {
					for(int i=0;i<frList.size();i++) {
						MlFriend fr = frList.get(i);
						if(fr.getUid()==fid) {
							findIt = true;
							log.debug("clearUnreadCountByFid find");
							fr.setMsgUnreadCount(0);
							adapter.notifyDataSetChanged();
							break;
						}
					}
					
				} else {
					log.debug("clearUnreadCountByFid 22");
				}
			} else {
				log.debug("clearUnreadCountByFid 11");
			}
		} catch (Exception e) {}
		if(!findIt) {
			log.debug("clearUnreadCountByFid  not  find : reload");
			reloadData();
		}
	}


	/**
	 * Stops at the first friend with a positive unread count; a missing adapter, an empty list or
	 * an exception yields false, and unlike the update methods this triggers no reload.
	 */
	public boolean hasUnreadMessages() {
		boolean unread = false;
		try {
			if(adapter!=null) {
				List<MlFriend> frList = adapter.getFriends();
				if(frList!=null && frList.size()>0) {
					for(MlFriend fr : frList) {
						if(fr.getMsgUnreadCount()>0) {
							unread = true;
							break;
						}
					}
				} else {
					log.debug("isMsgUnread 22");
				}
			} else {
				log.debug("isMsgUnread 11");
			}
		} catch (Exception e) {}
		return unread;
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		log.debug("onResume");
	}

}
