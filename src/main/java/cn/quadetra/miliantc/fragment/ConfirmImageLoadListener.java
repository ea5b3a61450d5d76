package cn.quadetra.miliantc.fragment;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Load of the previewed picture; a failure shows the placeholder of the display options.
 */
class ConfirmImageLoadListener extends SimpleImageLoadingListener {
    final PhotoConfirmFragment fragment;

    ConfirmImageLoadListener(PhotoConfirmFragment fragment) {
        this.fragment = fragment;
    }
}
