/*
 * Turns a loaded gift image into GiftActivity's banner. Only completion does anything. The bitmap
 * is passed to RoundCornerHelper.roundCorners with 4 dp converted to pixels by DensityUtil.dpToPx,
 * kept in activity.bitmap and shown in bannerView. Start, failure and cancel leave the banner
 * unchanged.
 */
package cn.quadetra.miliantc;

import android.graphics.Bitmap;
import android.view.View;

import cn.quadetra.miliantc.log.RoundCornerHelper;
import cn.quadetra.miliantc.log.DensityUtil;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class GiftImageLoadListener implements ImageLoadingListener {
        final GiftActivity activity;

        GiftImageLoadListener(GiftActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            activity.bitmap = RoundCornerHelper.roundCorners(547120,
                    loadedImage, DensityUtil.dpToPx(activity, 4f));
            // A null or recycled result leaves bannerView unchanged, although activity.bitmap
            // still holds it.
            if (activity.bitmap != null && !activity.bitmap.isRecycled()) {
                activity.bannerView.setImageBitmap(activity.bitmap);
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
        }
    }
