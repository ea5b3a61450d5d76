/*
 * Receives the path of a chosen picture and passes it to the AuthIdFragment for logging and
 * handling; a null path is ignored.
 */
package cn.quadetra.miliantc.fragment;

import cn.quadetra.miliantc.app.StringCallback;

/**
 * 选择图片后的回调
 */
class AuthPicPickListener implements StringCallback {

    final AuthIdFragment fragment;

    AuthPicPickListener(AuthIdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValue(String picPath) {
        if (picPath != null) {
            fragment.logger.log("picPath:" + picPath);
            fragment.handlePicPath(picPath);
        }
    }
}
