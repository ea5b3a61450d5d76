/*
 * Receives image loading progress for RecommendAdapter avatars and does nothing with it. The
 * adapter reference it holds is not read.
 */
package cn.quadetra.miliantc.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class RecommendProgressListener implements ImageLoadingProgressListener {
	final RecommendAdapter adapter;
	RecommendProgressListener(RecommendAdapter a){
		this.adapter=a;
	}
	@Override
	public void onProgressUpdate(String string, View view, int current, int total) {

	}

}
