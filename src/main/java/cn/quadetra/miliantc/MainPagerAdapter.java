/*
 * Backs Main's view pager, with pageCount set at construction and returned as the count. Each
 * position is served from Main's fragments list when the list exists and holds that index,
 * otherwise by a fresh TestFragment. A short or null list therefore still yields pages.
 */
package cn.quadetra.miliantc;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import cn.quadetra.miliantc.fragment.TestFragment;

class MainPagerAdapter extends FragmentPagerAdapter {
    final Main mainActivity;
    int pageCount;


    public MainPagerAdapter(Main activity, FragmentManager fm, int pageCount) {
        super(fm);
        mainActivity = activity;
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f;
        mainActivity.log.log("getItem:" + position);
        if (mainActivity.fragments != null && position < mainActivity.fragments.size()) {
            f = mainActivity.fragments.get(position);
        } else {
            f = TestFragment.create();
        }
        return f;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only a log line is added after the superclass's own destroy handling.
        super.destroyItem(container, position, object);
        mainActivity.log.log("destroyItem:" + position);
    }
}
