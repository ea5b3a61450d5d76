/*
 * Pager adapter for PhotoViewActivity. It builds each page from the local uri of the photo at that
 * position.
 */
package cn.quadetra.miliantc;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.quadetra.miliantc.beens.PhotoBeen;
import cn.quadetra.miliantc.fragment.PhotoViewFragment;

import java.util.List;

/**
 * One zoomable PhotoViewFragment page per photo.
 */
class FragPageAdapter extends FragmentPagerAdapter {
    final PhotoViewActivity activity;
    List<PhotoBeen> photos;

    FragPageAdapter(PhotoViewActivity activity, FragmentManager fm, List<PhotoBeen> photos) {
        super(fm);
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager asks for no items.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment. FragmentPagerAdapter calls this only for positions it
        // has not yet added, so later changes to photos do not replace pages already made.
        return PhotoViewFragment.newInstance(photos.get(position).getLocaluri());
    }
}
