/*
 * Picks the URL for the fragment's picture and starts loading it into the image view, with
 * PhotoLoadListener handling completion.
 */
package cn.quadetra.miliantc.fragment;

import com.nostra13.universalimageloader.core.ImageLoader;

import cn.quadetra.miliantc.logintype.HeadBuilder;

/**
 * 开始加载图片
 */
class PhotoLoadRunnable implements Runnable {

    final PhotoViewFragment fragment;

    PhotoLoadRunnable(PhotoViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String imageUrl;
        // loadOriginal wins. Otherwise a positive targetSize chooses a size-specific thumbnail
        // suffix, and zero or less falls back to a fixed thumbnail query.
        if (fragment.loadOriginal) {
            imageUrl = fragment.mImgUrl;
        } else {
            if (fragment.targetSize > 0) {
                imageUrl = fragment.mImgUrl + HeadBuilder.thumbnailSuffix(fragment.targetSize);
            } else {
                imageUrl = fragment.mImgUrl + "?imageMogr2/thumbnail/330x/crop/x330";
            }
        }
        ImageLoader.getInstance().displayImage(imageUrl,
                fragment.imageView, fragment.displayOptions, new PhotoLoadListener(this));
    }
}
