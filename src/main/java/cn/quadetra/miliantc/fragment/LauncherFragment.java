/*
 * Builds the launch screen: the logo background starts the launcher_icon_bg_round animation as
 * soon as the views are created. The shoufa layout's visibility is chosen by the suffix of
 * BaseApplication.channelId, and every branch, whether 360, myapp or any other, hides it. Clicks
 * are received but do nothing.
 */
package cn.quadetra.miliantc.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.BaseApplication;
import cn.quadetra.miliantc.log.Logger;

public class LauncherFragment extends BaseFragment implements
		View.OnClickListener {

	private final Logger log = Logger.getLogger(LauncherFragment.class);
	
	ImageView logoBg;
	private ImageView logoIcon;
	private RelativeLayout shoufaLayout;
	
	public static LauncherFragment newInstance(){
		return new LauncherFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_launcher,null);
		initViews(rootView);
		return rootView;
	}
	
	public void initViews(View rootView){
		logoBg = (ImageView)rootView.findViewById(R.id.launcher_logo_bg);
		Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.launcher_icon_bg_round);
		logoBg.startAnimation(anim);
		
		logoIcon = (ImageView)rootView.findViewById(R.id.launcher_shoufa_logo);
		
		shoufaLayout = (RelativeLayout)rootView.findViewById(R.id.launcher_shoufa_lyt);
		// channelId is dereferenced directly, so it must be set before this view is created.
		if(BaseApplication.channelId.endsWith("360")){
			shoufaLayout.setVisibility(View.GONE);
		}else if(BaseApplication.channelId.endsWith("myapp")){
			shoufaLayout.setVisibility(View.GONE);
		}else{
			shoufaLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
	}

}
