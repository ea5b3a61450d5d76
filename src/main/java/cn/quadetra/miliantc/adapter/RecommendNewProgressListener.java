/*
 * Receives image loading progress for RecommendNewAdapter photos and ignores every update; it only
 * keeps a reference to the adapter.
 */
package cn.quadetra.miliantc.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class RecommendNewProgressListener implements ImageLoadingProgressListener {
	final RecommendNewAdapter adapter;
	RecommendNewProgressListener(RecommendNewAdapter a){
		this.adapter=a;
	}
	@Override
	public void onProgressUpdate(String string, View view, int current, int total) {

	}

}
