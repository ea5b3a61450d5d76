package cn.quadetra.miliantc.adapter;

import android.view.View;

/**
 * Click on an ad's icon. It is given no ad, so the tap does nothing; the download button acts.
 */
class AdAvatarListener implements View.OnClickListener {
	final AdAdapter adapter;

	AdAvatarListener(AdAdapter a) {
		this.adapter = a;
	}

	@Override
	public void onClick(View v) {
	}
}
