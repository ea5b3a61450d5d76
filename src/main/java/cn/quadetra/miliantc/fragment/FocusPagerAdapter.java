/*
 * Supplies the two fixed pages of the follow screen, each a FocusListFragment told by the "for"
 * argument which list it shows.
 */
package cn.quadetra.miliantc.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Page 0 (关注我的) lists followers ("for" 2), page 1 (我关注的) the users followed ("for" 1).
 */
class FocusPagerAdapter extends FragmentPagerAdapter {

    final FocusFragment fragment;

    FocusPagerAdapter(FocusFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // Each page gets its own new Bundle, and FragmentPagerAdapter asks for a page only when it
        // has not created it yet.
        args.putInt("for", position == 0 ? 2 : 1);
        return FocusListFragment.newInstance(args);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
