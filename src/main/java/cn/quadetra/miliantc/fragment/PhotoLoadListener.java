/*
 * Reacts to image loads started by PhotoLoadRunnable. Only a completed load does anything: it
 * places the bitmap in the fragment's image view and enables zoom. Start, failure and cancel leave
 * the view as it is.
 */
package cn.quadetra.miliantc.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片加载监听器
 */
class PhotoLoadListener implements ImageLoadingListener {

    final PhotoLoadRunnable runnable;

    PhotoLoadListener(PhotoLoadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // the view takes its scale limits with the picture: 1x to 5x
        runnable.fragment.imageView.setImageBitmap(loadedImage, null, 1, 5);
        // Zoom is switched on only after a bitmap is in place.
        runnable.fragment.imageView.setScaleEnabled(true);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
