package cn.quadetra.miliantc.fragment;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Thumbnail load of a photo page; zooming waits for the full picture (PhotoLoadListener).
 */
class ViewImageLoadListener extends SimpleImageLoadingListener {
    final PhotoViewFragment fragment;

    ViewImageLoadListener(PhotoViewFragment fragment) {
        this.fragment = fragment;
    }
}
