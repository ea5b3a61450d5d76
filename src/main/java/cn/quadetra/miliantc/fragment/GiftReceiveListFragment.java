/*
 * Lists the gifts received by the user whose uid is passed in the "UID" argument. onCreateView
 * rejects a missing or non-positive uid by finishing the activity. It then compares the uid with
 * the stored login uid to decide whether this is the viewer's own list, builds the views and
 * starts loading. loadGiftList shows the host's progress UI and asks DataLoader for the list with
 * a ReceiveListCallback. showGiftList cancels that progress and shows either the list or an
 * empty-state tip whose wording depends on whose list it is.
 */
package cn.quadetra.miliantc.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.adapter.ActiveItemAdapter;
import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.app.DataLoader;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.Activeitem;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;

import java.util.List;

public class GiftReceiveListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	private final Logger log = Logger.getLogger(GiftReceiveListFragment.class);
	
	/**
	 * The bundle becomes the arguments as given; onCreateView reads "UID" and "URL" from it.
	 */
	public static GiftReceiveListFragment newInstance(Bundle bundle) {
		GiftReceiveListFragment fragment = new GiftReceiveListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	LinearLayout tipsLayout;
	ListView giftList;
	ImageView backButton;
	TextView tipsText1;
	TextView tipsText2;
	int uid;
	String headUrl;
	ActiveItemAdapter adapter;
	/**
	 * True when uid equals the logged-in uid; it selects the empty-state text and is passed to the
	 * adapter.
	 */
	private boolean isMyself;
	
	
	private void loadGiftList(){
		// The progress UI exists only when the host is an ActivitySupport; other hosts load
		// without it.
		if(getActivity() instanceof ActivitySupport){
			((ActivitySupport)getActivity()).getUiHelper().show();
		}
		
		DataLoader.fetchGiftReceiveList(getActivity(), uid, new ReceiveListCallback(this));
	}
	
	private void initViews(View view){
		giftList = (ListView)view.findViewById(R.id.gift_lv);
		giftList.setOnItemClickListener(this);
		backButton = (ImageView)view.findViewById(R.id.gift_iv_back);
		backButton.setOnClickListener(this);
		
		tipsLayout = (LinearLayout)view.findViewById(R.id.gift_tips_lyt);
		tipsText1 = (TextView)view.findViewById(R.id.gift_tv_tips1);
		tipsText2 = (TextView)view.findViewById(R.id.gift_tv_tips2);
	}
	
	void showGiftList(List<Activeitem> list){
		if(getActivity() instanceof ActivitySupport){
			((ActivitySupport)getActivity()).getUiHelper().cancel();
		}
		
		// A null or empty list goes to the empty-state branch.
		if(list == null || list.size() <= 0 || giftList == null){
			giftList.setVisibility(View.GONE);
			tipsLayout.setVisibility(View.VISIBLE);
			
			if(isMyself){
				tipsText1.setText("还没收到礼物");
				tipsText2.setVisibility(View.GONE);
			}else{
				tipsText1.setText("TA还没收到礼物");
				SpannableString ss=new SpannableString("快送TA礼物，增加双方好感！");
				// Characters 1 to 6 (end exclusive) cover 送TA礼物, which becomes red and clickable
				// through GiftLinkSpan; LinkMovementMethod is what lets the TextView pass the tap
				// to the span.
				ss.setSpan(new GiftLinkSpan(this),1,6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				ss.setSpan(new ForegroundColorSpan(Color.RED), 1,6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				tipsText2.setText(ss);
				tipsText2.setMovementMethod(LinkMovementMethod.getInstance());
				
				// The link line is shown only while DataLoader.activity is set.
				if(DataLoader.activity != null){
					tipsText2.setVisibility(View.VISIBLE);
				}else{
					tipsText2.setVisibility(View.GONE);
				}
			}
			
		}else{
			// A new adapter is built for each result instead of updating the old one.
			adapter = new ActiveItemAdapter(getActivity() , list, isMyself);
			
			giftList.setAdapter(adapter);
			giftList.setVisibility(View.VISIBLE);
			tipsLayout.setVisibility(View.GONE);
		}
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		if(adapter != null && adapter.getCount() > position){
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		log.debug("onCreateView");
		View view = inflater.inflate(R.layout.fragment_gift_receive_list, null);
		// Defaults to 0 when there are no arguments, which the check below treats as an error.
		uid = getArguments() == null ? 0 : getArguments().getInt("UID", 0);
		headUrl = getArguments() == null ? null : getArguments().getString("URL");
		log.debug("uid:"+uid);
		log.debug("headUrl:"+headUrl);
		// Finishes the activity and returns a null view, so initViews and loadGiftList never run.
		if(uid <= 0){
			ToastUtil.show(getActivity(), "读取出错");
			getActivity().finish();
			return null;
		}
		
		int myUid = AppStore.getLoginUid(getActivity());
		if(uid == myUid){
			isMyself = true;
		}else{
			isMyself = false;
		}
		log.debug("isMyself:"+isMyself);
		initViews(view);
		loadGiftList();
		return view;
	}

	@Override
	public void onClick(View v) {
		if(v == backButton){
			// Back closes the whole host activity, not just this fragment.
			getActivity().finish();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		log.debug("onResume");
	}
}
