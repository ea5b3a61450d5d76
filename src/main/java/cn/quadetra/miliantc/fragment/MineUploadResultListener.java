/*
 * Maps the upload result code onto the fragment reached through the picking listener: only 1 calls
 * onUploadSuccess, and every other code calls onUploadFailed.
 */
package cn.quadetra.miliantc.fragment;

import cn.quadetra.miliantc.app.IntCallback;

class MineUploadResultListener implements IntCallback {

    final MinePhotoPickListener parent;

    MineUploadResultListener(MinePhotoPickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onValue(int code) {
        if (code == 1) {
            parent.fragment.onUploadSuccess();
        } else {
            parent.fragment.onUploadFailed();
        }
    }
}
