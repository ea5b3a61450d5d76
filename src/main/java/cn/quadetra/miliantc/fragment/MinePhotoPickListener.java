/*
 * Receives a picked photo path for ProfileMineFragment and starts its upload through the hosting
 * ActivitySupport, with a MineUploadResultListener attached to report the outcome.
 */
package cn.quadetra.miliantc.fragment;

import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.app.StringCallback;

class MinePhotoPickListener implements StringCallback {

    final ProfileMineFragment fragment;

    MinePhotoPickListener(ProfileMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValue(String value) {
        // A null path, or a host that is not an ActivitySupport, starts no upload.
        if (null != value) {
            fragment.log.write("picPath:" + value);
            if (fragment.getActivity() instanceof ActivitySupport) {
                ActivitySupport activitySupport = (ActivitySupport) fragment.getActivity();
                fragment.log.write("上传头像");
                activitySupport.runUploadTask(new MineUploadResultListener(this), value);
            }
        }
    }

}
