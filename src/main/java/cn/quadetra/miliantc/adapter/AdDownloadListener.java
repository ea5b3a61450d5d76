/*
 * Handles a tap on an ad row. It starts DownloadService with the ad's name and download url as
 * extras, then runs an AdStatTask on the ad's id, passing 401 as the task's last constructor
 * argument.
 */
package cn.quadetra.miliantc.adapter;

import android.content.Intent;
import android.view.View;

import cn.quadetra.miliantc.beens.AdBean;
import cn.quadetra.miliantc.service.DownloadService;
import cn.quadetra.miliantc.task.AdStatTask;

/**
 * 广告项点击监听
 */
class AdDownloadListener implements View.OnClickListener {
	final AdAdapter adapter;
	final AdBean ad;

	AdDownloadListener(AdAdapter a, AdBean ad) {
		this.adapter = a;
		this.ad = ad;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, DownloadService.class);
		intent.putExtra("Key_App_Name", ad.getName());
		intent.putExtra("Key_Down_Url", ad.getDownUrl());
		adapter.activity.startService(intent);
		new AdStatTask(adapter.activity, null, null, 401).execute(ad.getAdid());
	}
}
