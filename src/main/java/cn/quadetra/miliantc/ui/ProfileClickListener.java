/*
 * Click on a recommendation: stops the polling thread, registers a DialogDismissCallback on
 * ProfileContactFragment to resume polling later, and opens FrameActivity with the current entry's
 * uid. Nothing happens when the host activity is not ActivitySupport.
 */
package cn.quadetra.miliantc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.quadetra.miliantc.FrameActivity;
import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.fragment.ProfileContactFragment;

class ProfileClickListener implements View.OnClickListener{
    final RecommendPopup controller;

    ProfileClickListener(RecommendPopup controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (controller.activity instanceof ActivitySupport) {
            //点击popup后暂停轮询线程
            if(controller.pollThread != null){
                controller.pollThread.interrupt();
            }

            Intent intent = new Intent().setClass(controller.activity, FrameActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("FRAGMENT", 41);
            // currentBeen must be non-null here. The callback below is registered before
            // startActivity, so it is already in place when the profile screen finishes.
            bundle.putInt("UID", controller.currentBeen.getUid());
            intent.putExtras(bundle);
            ProfileContactFragment.setCallback(new DialogDismissCallback(this));
            controller.activity.startActivity(intent);
        }

    }
}
