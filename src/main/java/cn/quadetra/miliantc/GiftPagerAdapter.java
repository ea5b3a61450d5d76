/*
 * Backs the GiftActivity pager, with the page count fixed at construction. Pages come from the
 * activity's fragments list by position. A null list, or a position past its end, gets a new
 * TestFragment instead, so getCount may exceed the list size without failing.
 */
package cn.quadetra.miliantc;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import cn.quadetra.miliantc.fragment.TestFragment;

class GiftPagerAdapter extends FragmentPagerAdapter {
    final GiftActivity activity;
    int pageCount;

    public GiftPagerAdapter(GiftActivity activity, FragmentManager fm, int pageCount) {
        super(fm);
        this.activity = activity;
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f;
        GiftActivity.log.log("getItem:" + position);
        if (activity.fragments != null && position < activity.fragments.size()) {
            f = activity.fragments.get(position);
        } else {
            f = TestFragment.create();
        }
        return f;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // super.destroyItem does the fragment handling; the override only adds a log line.
        super.destroyItem(container, position, object);
        GiftActivity.log.log("destroyItem:" + position);
    }
}
