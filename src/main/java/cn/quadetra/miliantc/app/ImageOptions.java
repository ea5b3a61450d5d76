/*
 * Builds image loader display options that show the given drawable while loading, for an empty URI
 * and on failure, decode to ARGB_8888, and cache on disk. The two methods differ only in memory
 * caching.
 */
package cn.quadetra.miliantc.app;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageOptions {

	public static DisplayImageOptions createOptions(int resId) {
		return new DisplayImageOptions.Builder()
				.showImageForEmptyUri(resId).showImageOnLoading(resId)
				.showImageOnFail(resId)
				.bitmapConfig(Bitmap.Config.ARGB_8888)// 图片精度
				.cacheInMemory(true).cacheOnDisk(true)
				.build();
	}

	/**
	 * Without memory caching, each display comes from the disk cache or the network.
	 */
	public static DisplayImageOptions createOptionsNoMemCache(int resId) {
		return new DisplayImageOptions.Builder().showImageForEmptyUri(resId)
				.showImageOnLoading(resId).showImageOnFail(resId)
				.bitmapConfig(Bitmap.Config.ARGB_8888)// 图片精度
				.cacheInMemory(false).cacheOnDisk(true)
				.build();
	}
}
