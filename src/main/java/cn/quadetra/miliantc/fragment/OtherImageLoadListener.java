/*
 * Forwards only completed image loads to ProfileOtherFragment.onImageLoaded, passing the URI, view
 * and bitmap unchanged.
 */
package cn.quadetra.miliantc.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class OtherImageLoadListener implements ImageLoadingListener {

    final ProfileOtherFragment fragment;

    OtherImageLoadListener(ProfileOtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    /**
     * Failures are ignored, so the fragment hears nothing when an image cannot be loaded; started
     * and cancelled events are likewise dropped.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        fragment.onImageLoaded(imageUri, view, loadedImage);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

}
