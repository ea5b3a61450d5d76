/*
 * Listens to one avatar load of a RecommendAdapter row and reacts only to failure; start,
 * completion and cancellation do nothing.
 */
package cn.quadetra.miliantc.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Avatar load result of one row: a failed load puts the placeholder back.
 */
class RecommendImageListener implements ImageLoadingListener {
	final RecommendAdapter adapter;
	final String uri;
	/**
	 * The row's view cache, whose avatarView receives the placeholder.
	 */
	final RecommendViewHolder holder;

	RecommendImageListener(RecommendAdapter a, String uri, RecommendViewHolder holder) {
		this.adapter = a;
		this.uri = uri;
		this.holder = holder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// On failure the adapter's placeholderRes replaces whatever the loader left in the view.
		holder.avatarView.setImageResource(adapter.placeholderRes);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
