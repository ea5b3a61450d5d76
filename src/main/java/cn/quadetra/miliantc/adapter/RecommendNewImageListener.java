/*
 * Listens to one avatar load of a RecommendNewAdapter row and reacts only to completion; start,
 * failure and cancellation do nothing.
 */
package cn.quadetra.miliantc.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Avatar load result of one row: a loaded avatar fades in.
 */
class RecommendNewImageListener implements ImageLoadingListener {
	final RecommendNewAdapter adapter;
	final String uri;
	/**
	 * The holder supplies the avatar view to animate.
	 */
	final RecommendNewViewHolder holder;

	RecommendNewImageListener(RecommendNewAdapter a, String uri, RecommendNewViewHolder holder) {
		this.adapter = a;
		this.uri = uri;
		this.holder = holder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The adapter's shared fadeIn animation plays on the row's avatar once the bitmap has
		// loaded.
		holder.avatarView.startAnimation(adapter.fadeIn);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
