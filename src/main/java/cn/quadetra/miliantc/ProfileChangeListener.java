/*
 * Ignores the int value and refreshes the stored fragment's profile with argument true. The
 * fragment must be a ProfileMineFragment, or the cast throws ClassCastException.
 */
package cn.quadetra.miliantc;

import android.support.v4.app.Fragment;

import cn.quadetra.miliantc.app.IntCallback;
import cn.quadetra.miliantc.fragment.ProfileMineFragment;

class ProfileChangeListener implements IntCallback {
    final Main mainActivity;
    final Fragment fragment;


    ProfileChangeListener(Main mainActivity, Fragment fragment) {
        this.mainActivity = mainActivity;
        this.fragment = fragment;
    }

    @Override
    public void onValue(int v) {
        ((ProfileMineFragment) fragment).refreshProfile(true);
    }
}
