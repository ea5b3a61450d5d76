/*
 * Hosts the avatar upload fragment when the "FRAGMENT" extra is 8, using the same frame layout and
 * window preparation as the other frame activity. The fragment is kept in a field so that results
 * returned to this activity are passed on to it.
 */
package cn.quadetra.miliantc;

import android.content.Intent;
import android.os.Bundle;

import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.fragment.AvatarUploadFragment;
import cn.quadetra.miliantc.log.Logger;

/***
 * 透明界面
 ***/
public class FrameActivityTransparent extends ActivitySupport
{

	private final Logger log = Logger.getLogger(FrameActivityTransparent.class);

	private int fragmentType;
	/**
	 * Null unless screen 8 was requested, in which case results are not forwarded.
	 */
	private AvatarUploadFragment avatarFragment;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		if (avatarFragment != null)
			avatarFragment.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		getActivityHelper().prepareWindow();

		setContentView(R.layout.activity_frame);
		Bundle extras = this.getIntent().getExtras();
		if (extras == null)
		{
			this.finish();
			return;
		}

		// A missing key reads as 0, which matches nothing here, so the container stays empty while
		// the activity remains open.
		fragmentType = extras.getInt("FRAGMENT");

		if (fragmentType == 8)
		{
			avatarFragment = AvatarUploadFragment.newInstance();
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, avatarFragment).commitAllowingStateLoss();
		}
	}

}
